/*
 * RxJava error consumer that logs every received Throwable through Timber at error level.
 */
package app.logout

import io.reactivex.functions.Consumer
import timber.log.Timber

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
