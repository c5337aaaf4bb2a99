/*
 * Ties a chat session to pin-change events: start clears that chat's cached messages and
 * subscribes so that each pin change stops the sync service, cancel drops the subscription, and
 * refresh unpins every chat of the current user.
 */
package app.chat.sync

import app.chat.adapter.MessengerGateway
import app.di.bundle.first.SecurityGateway
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ChatSyncScheduler @Inject constructor() : SyncScheduler {
    @Inject lateinit var chatRepository: MessengerGateway
    @Inject lateinit var serviceInfoRepository: SecurityGateway
    @Inject lateinit var service: SyncService
    private var subscription: Disposable? = null

    override fun start(chatId: Long) {
        chatRepository.clearMessageCache(chatId)
        // Disposing any earlier subscription first leaves at most one pin-change listener active
        // across repeated start calls.
        subscription?.dispose()
        subscription = serviceInfoRepository.observePinChanged()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ service.stop() }, ErrorLogger)
    }

    /**
     * Only logs the error, so a failing stream ends without stopping the service.
     */
    object ErrorLogger: Consumer<Throwable> {
        override fun accept(it: Throwable?) {
            Timber.e(it)
        }
    }

    override fun cancel() {
        subscription?.dispose()
    }

    override fun refresh() {
        chatRepository.unpinAllChats(chatRepository.getCurrentUserId())
    }
}
