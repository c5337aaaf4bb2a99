/*
 * Rx error consumer that logs each throwable at error level through Timber.
 */
package app.chat.profile.details

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger16 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
