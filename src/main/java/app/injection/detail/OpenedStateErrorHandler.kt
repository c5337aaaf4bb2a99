/*
 * Logs failures from loading the opened container's navigation target via Timber.
 */
package app.injection.detail

import timber.log.Timber

internal object OpenedStateErrorHandler : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
