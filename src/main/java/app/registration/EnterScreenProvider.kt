/*
 * Supplies, asynchronously, the screen on which registration should start.
 */
package app.registration

import app.base.Interactor
import io.reactivex.Single

interface EnterScreenProvider : Interactor {
    fun getEnterScreenType(): Single<EnterScreenType>
}
