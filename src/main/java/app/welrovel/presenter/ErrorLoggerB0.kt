/*
 * An RxJava error consumer that logs every throwable it receives through Timber at error level.
 */
package app.welrovel.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLoggerB0 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
