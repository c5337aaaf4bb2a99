/*
 * An Rx error consumer that logs each received throwable through Timber's error level.
 */
package app.welrovel.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLoggerR : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
