/*
 * Declares an injector for AppLoader that also hands out five objects directly; the return types,
 * not the getter names, show what each supplies.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.call.group.CallView
import app.container.AccountApi
import app.network.info.MediaHelper
import app.notification.AppNotifier
import com.taldanex.app.AppLoader
import dagger.android.AndroidInjector

interface AppComponent2 : AndroidInjector<AppLoader> {
    fun getPrimaryHelper(): AppNotifier

    fun getGraphicsHelper(): MediaHelper

    fun getDisplayHelper(): CallView

    fun getConnectivityHelper(): AnalyticsTracker

    fun getServiceComponent(): AccountApi
}
