/*
 * Rx error consumer that logs each received throwable through Timber at error level.
 */
package app.chat.editprofile

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLoggerH : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
