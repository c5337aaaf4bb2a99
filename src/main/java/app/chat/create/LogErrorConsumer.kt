/*
 * RxJava error handler that only logs each throwable through Timber.
 */
package app.chat.create

import io.reactivex.functions.Consumer
import timber.log.Timber

object LogErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
