/*
 * Gives the lazy AccountApi delegate its value through AppLoader.component.
 */
package app.di

import app.container.AccountApi
import com.taldanex.app.AppLoader

class ComponentLoader : () -> AccountApi {
    override operator fun invoke() =
        AppLoader.component.getServiceComponent()
}
