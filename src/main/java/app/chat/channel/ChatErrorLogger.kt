/*
 * Writes every throwable passed in to Timber as an error.
 */
package app.chat.channel

import io.reactivex.functions.Consumer
import timber.log.Timber

object ChatErrorLogger  : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Timber.e(throwable)
}
