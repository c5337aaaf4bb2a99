package app.logging

import android.util.Log
import app.analytics.AnalyticsTracker
import app.crashlog.CrashlyticsLogger
import timber.log.Timber

/**
 * A custom logging tree for release builds that extends Timber.Tree.
 * This class handles logging messages for different priority levels and integrates with
 * Firebase Crashlytics for reporting issues and errors.
 *
 * @property analytics An instance of AnalyticsTracker to track analytics events.
 *
 * Methods:
 *
 * log(priority: Int, tag: String?, message: String, t: Throwable?):
 *      Processes the log event based on the priority level:
 *      - Priority.INFO: Stores the message as a Crashlytics custom key.
 *      - Priority.ERROR: Logs an error message and records the exception.
 *      - Other priorities: Ignored.
 */

@Suppress("KDocUnresolvedReference")
class ReleaseTree(private val analytics: AnalyticsTracker) : Timber.Tree() {
    /**
     * Only INFO and ERROR reach Crashlytics. WARN falls into else and is dropped, and tag is never
     * used.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.ASSERT -> {/* ignore */ }
            // Every INFO message overwrites the same custom key, so a crash report shows only the
            // latest one.
            Log.INFO    -> CrashlyticsLogger.setCrashKey("ReleaseTree", message)
            Log.ERROR   -> {
                CrashlyticsLogger.logMessage("E/ReleaseTree: $message")
                // Without a throwable, one built from the message is recorded, so the error is
                // still reported as an exception.
                if (t != null) CrashlyticsLogger.recordException(t) else CrashlyticsLogger.recordException(Throwable(message))
            }
            Log.VERBOSE,
            Log.DEBUG   -> {/* ignore */ }
            else        -> {/* ignore */ }
        }
    }
}
