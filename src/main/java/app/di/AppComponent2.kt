package app.di

import app.analytics.AnalyticsTracker
import app.call.group.CallView
import app.container.AccountApi
import app.network.info.MediaHelper
import app.notification.AppNotifier
import com.taldanex.app.AppLoader

interface AppComponent2 : f.b.b_2<AppLoader> {
    fun getPrimaryHelper(): AppNotifier

    fun getGraphicsHelper(): MediaHelper

    fun getDisplayHelper(): CallView

    fun getConnectivityHelper(): AnalyticsTracker

    fun getServiceComponent(): AccountApi
}
