package app.core.notify

import io.reactivex.functions.Consumer
import timber.log.Timber

object MessageSignalErrorLogger : Consumer<Throwable> {
    override fun accept(th: Throwable) {
        Timber.e(th)
    }
}
