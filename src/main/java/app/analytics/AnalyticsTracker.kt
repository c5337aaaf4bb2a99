package app.analytics

import android.os.Bundle
import app.crashlog.CrashlyticsLogger

/**
 * Product analytics of the app: events and user properties, recorded in the crash log
 * (events as log lines, user properties as keys).
 */
class AnalyticsTracker {

    fun logEvent(name: String, params: Bundle? = null) {
        val details = params?.keySet()?.joinToString(prefix = " ") { "$it=${params.get(it)}" } ?: ""
        CrashlyticsLogger.logMessage("event $name$details")
    }

    fun setUserProperty(name: String, value: String) {
        CrashlyticsLogger.setCrashKey(name, value)
    }
}
