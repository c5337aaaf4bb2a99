/*
 * Logs each received throwable at error level through Timber.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogConsumer8 :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }

}
