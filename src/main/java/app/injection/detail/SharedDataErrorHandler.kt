/*
 * Logs failures from saving shared data or reading container state via Timber.
 */
package app.injection.detail

import timber.log.Timber

internal object SharedDataErrorHandler : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
