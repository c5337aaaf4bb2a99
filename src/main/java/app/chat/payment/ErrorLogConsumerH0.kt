/*
 * Rx error consumer that logs each throwable through Timber at error level.
 */
package app.chat.payment

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogConsumerH0 : Consumer<Throwable> {
    override fun accept(t: Throwable) { Timber.e(t) }
}
