package app.core.notify

import io.reactivex.functions.Consumer
import timber.log.Timber

object AlsaToConsentErrorLogger : Consumer<Throwable> {
    override fun accept(th: Throwable) {
        Timber.e(th)
    }
}
