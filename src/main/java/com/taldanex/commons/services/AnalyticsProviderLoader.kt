package com.taldanex.commons.services

import com.taldanex.app.AppLoader
import com.appcore.analytics.AnalyticsTracker

internal val AnalyticsProviderLoader: () -> AnalyticsTracker
    get() = { AppLoader.getInstance().analytics }
