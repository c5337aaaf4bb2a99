/*
 * Sends each received error to Timber.e, the Consumer's only action.
 */
package app.chat.groupcall

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger9 : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
