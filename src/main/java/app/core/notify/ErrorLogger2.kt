/*
 * Sends any Throwable handed to this consumer to Timber at error level.
 */
package app.core.notify

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger2: Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        Timber.e(t)
    }

}
