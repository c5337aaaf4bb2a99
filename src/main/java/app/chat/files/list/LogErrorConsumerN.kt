/*
 * Logs every error it receives through Timber at error level.
 */
package app.chat.files.list

import io.reactivex.functions.Consumer
import timber.log.Timber

object LogErrorConsumerN : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
