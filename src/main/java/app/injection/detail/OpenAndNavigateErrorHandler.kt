/*
 * Logs failures from opening the container and navigating via Timber, without rethrowing.
 */
package app.injection.detail

import timber.log.Timber

internal object OpenAndNavigateErrorHandler : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
