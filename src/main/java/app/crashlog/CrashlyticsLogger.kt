/*
 * Forwards log messages, custom keys and exceptions to the shared FirebaseCrashlytics instance.
 */
package app.crashlog

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogger {
    fun logMessage(message: String) {
            FirebaseCrashlytics.getInstance().log(message)
        }

    fun setCrashKey(key: String, value: String) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }

    fun recordException(throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
}
