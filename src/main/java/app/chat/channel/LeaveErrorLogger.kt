/*
 * Passes each throwable it receives to Timber as an error.
 */
package app.chat.channel

import io.reactivex.functions.Consumer
import timber.log.Timber

object LeaveErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
