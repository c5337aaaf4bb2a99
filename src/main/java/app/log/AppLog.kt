package app.log

import app.crashlog.CrashlyticsLogger
import timber.log.Timber

/**
 * Log calls of the app's Java code: errors go through Timber (the release tree records them), messages to the crash log.
 */
object AppLog {

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        CrashlyticsLogger.logMessage(message)
    }
}
