/*
 * Supplies a lambda that fetches the analytics tracker from the application component.
 */
package com.taldanex.commons.services

import com.taldanex.app.AppLoader
import app.analytics.AnalyticsTracker

internal val AnalyticsProviderLoader: () -> AnalyticsTracker
    get() = { AppLoader.component.getConnectivityHelper() }
