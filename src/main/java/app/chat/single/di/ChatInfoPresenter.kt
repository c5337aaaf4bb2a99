/*
 * Presenter for a single-chat screen that turns view callbacks into interactor requests and
 * applies their results to the view. Each request runs on the io or single scheduler, is observed
 * on the Android main thread, logs errors with Timber, and hands its Disposable to
 * trackDisposable. onViewCreated starts the blocked-state and contact-change streams. Several
 * results are event objects sorted by a when block, and any event type not listed is ignored.
 * Calls and sends are first gated by a synchronous isSubscribeActive check.
 */
package app.chat.single.di

import app.chat.presenter.ChatPresenter
import app.core.event.BlockedUser
import app.core.event.CallAvailable
import app.core.event.IdleEvent
import app.core.event.MessageSendAvailable
import app.core.event.StoppedEvent
import app.di.audio.StickerDownloader
import app.util.subscribeCompletable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * interactor, view, trackDisposable and the base onSendClicked are not declared here and come from
 * the supertypes.
 */
class ChatInfoPresenter : ChatPresenter<SingleChatView, SingleChatFeatureSource>(), SingleChatScreen {

    override fun onAddContactClicked() {
        // The emitted flag drives two view states in opposite ways; for example, added=true gives
        // setBlocked(false) and setMuted2(true).
        val disposable = interactor.addContactFromChat().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ added ->
            view.setBlocked(!added)
            view.setMuted2(added)
        }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    override fun showError() {
        // No error is shown here; the call-availability check is run again instead.
        checkCallAvailable2()
    }

    fun checkCallAvailable2() {
        // IdleEvent, BlockedUser, CallAvailable and StoppedEvent each map to one view method, and
        // the chat name is passed along where the event carries one.
        val disposable = interactor.executeCallAvailable().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            when (result) {
                is IdleEvent -> view.showAnotherCall()
                is BlockedUser -> view.showPreview(result.chatName)
                is CallAvailable -> view.showStatus(result.chatName)
                is StoppedEvent -> view.hideAll()
                else -> Unit
            }
        }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    fun observeContactAdded() {
        // The unknown-contact flag feeds setBlocked directly, so true shows the blocked state.
        val request = interactor.isUnknownContact().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
        val disposable = request.subscribe({ isUnknown: Boolean -> view.setBlocked(isUnknown) }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    fun observeContactBlocked() {
        // This is a one-shot read of the blocked flag, passed to setOnline just as
        // observeBlockedChange does for later changes.
        val request = interactor.isContactBlocked().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
        val disposable =
            request.subscribe({ isBlocked: Boolean -> view.setOnline(isBlocked) }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    override fun onUnblockConfirmed() {
        // The unblock request is asynchronous, so the base send starts before it completes, and
        // this class's own subscription check in onSendClicked is skipped.
        requestContactBlocked2(false)
        super.onSendClicked()
    }

    fun connectOnContactAdded2() {
        // Each completion re-reads the unknown-contact state, which adds one more tracked
        // subscription.
        val disposable = interactor.addContactConnect().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ observeContactAdded() }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    fun observeBlockedChange() {
        // There is no subscribeOn here, so the upstream is subscribed on the caller's thread.
        val blockedChanges: Observable<Boolean> = interactor.onContactBlocked().observeOn(AndroidSchedulers.mainThread())
        val disposable =
            blockedChanges.subscribe({ isBlocked: Boolean -> view.setOnline(isBlocked) }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    fun connectOnContactDeleted2() {
        // A contact deletion also re-reads the unknown-contact state.
        val disposable = interactor.deleteContactConnect().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ observeContactAdded() }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    /**
     * Unlike deleteChat, this deletes right away with no confirmation step.
     */
    override fun leaveChat() = deleteChat2()

    fun deleteChat2() {
        val completable: Completable = interactor.deleteChat().subscribeOn(Schedulers.io())
        trackDisposable(subscribeCompletable(completable))
    }

    fun startCall() {
        // Only available with an active subscription
        if (!interactor.isSubscribeActive()) {
            view.showAlertNeedBuySubscription()
            return
        }
        // No scheduler is set here, so threading depends on the interactor's Completable and on
        // subscribeCompletable.
        trackDisposable(subscribeCompletable(interactor.startCall()))
    }

    /**
     * This returns a download listener whose success path checks send availability before it sends
     * the recorded file.
     */
    override fun newVoiceRecorderBuilder(): StickerDownloader.DownloadListener {
        return object : StickerDownloader.DownloadListener {
            override fun onSuccess(fileName: String) {
                // BlockedUser shows the chat and file names, MessageSendAvailable sends the file,
                // and any other event drops it.
                val disposable = interactor.executeMessageSendAvailable().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        when (result) {
                            is BlockedUser -> view.showFileSent(result.chatName, fileName)
                            is MessageSendAvailable -> tryToSendVoiceMessage(fileName)
                            else -> Unit
                        }
                    }, { ex -> Timber.e(ex) })
                trackDisposable(disposable)
            }

            override fun onCancel() {
                // A cancel is only logged.
                Timber.d("onCancel")
            }
        }
    }

    fun requestContactBlocked2(isBlock: Boolean) {
        // On success the view is always shown unblocked, whatever isBlock is; for example,
        // showAttachmentMenu passes true and still ends in setBlocked(false).
        val disposable = interactor.setContactBlocked(isBlock)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setBlocked(false) }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    fun showBlockingAlert(chatName: String) {
        view.showTitle(chatName)
    }

    override fun onViewCreated() {
        // The change stream is subscribed before the one-shot reads, and the loading state is
        // shown last.
        observeBlockedChange()
        connectOnContactAdded2()
        connectOnContactDeleted2()
        observeContactBlocked()
        observeContactAdded()
        view.showLoading3()
    }

    override fun onUnblockClicked() {
        requestContactBlocked2(false)
    }

    override fun showContactName(chatName: String) {
        requestContactBlocked2(false)
        view.showStatus(chatName)
    }

    override fun sendFile(fileName: String) {
        // The file is sent without waiting for the unblock request to finish.
        requestContactBlocked2(false)
        tryToSendVoiceMessage(fileName)
    }

    override fun deleteChat() {
        // The chat name is read first so the confirmation can show it, and the callback passed in
        // runs deleteChat2.
        val disposable = interactor.getChatName().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatName: String -> view.confirmAction(chatName, { deleteChat2() }) },
                { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    override fun onToolbarClicked() {
        // getChatId is called inside map on the single scheduler, and the pair is destructured in
        // the subscriber.
        val disposable = interactor.getContactId().map { contactId -> contactId to interactor.getChatId() }
            .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (contactId, chatId) -> view.showMessageRange(contactId, chatId) }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    override fun onBlockClick() {
        // A block click only shows the chat name as a title, and it does not block.
        val disposable = interactor.getChatName().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatName: String -> showBlockingAlert(chatName) }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    override fun onScrollStart() {
        checkCallAvailable2()
    }

    override fun showAttachmentMenu() {
        // Opening the attachment menu sends a block request with true.
        requestContactBlocked2(true)
    }

    override fun onCallConfirmationOkClick() {
        // startCall still checks the subscription, so confirming a call can show the purchase
        // alert.
        startCall()
    }

    override fun onSendClicked() {
        // Sending requires an active subscription
        if (!interactor.isSubscribeActive()) {
            view.showAlertNeedBuySubscription()
            return
        }
        // BlockedUser shows the chat name, MessageSendAvailable runs the base send, and
        // StoppedEvent hides all.
        val disposable = interactor.executeMessageSendAvailable().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is BlockedUser -> view.showFileName(result.chatName)
                    is MessageSendAvailable -> super.onSendClicked()
                    is StoppedEvent -> view.hideAll()
                    else -> Unit
                }
            }, { ex -> Timber.e(ex) })
        trackDisposable(disposable)
    }

    override fun finishScreen() {
        // isEnabled is read synchronously on the calling thread.
        view.setFeatureEnabled(interactor.isEnabled())
    }
}
