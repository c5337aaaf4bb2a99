package app.core.notify

import io.reactivex.functions.Consumer
import timber.log.Timber

object StopUnreadMessagesLogger : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        Timber.d("signalOnCoreStopWithUnreadMessages: $t")
    }
}
