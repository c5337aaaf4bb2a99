/*
 * Rx error consumer that logs each received Throwable through Timber.
 */
package app.container

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger3 : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error)
    }
}
