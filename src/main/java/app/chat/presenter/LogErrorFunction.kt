/*
 * Function value that passes each Throwable to a private helper, which logs it through Timber.
 */
package app.chat.presenter

import timber.log.Timber

object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        logError(p1)
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

}
