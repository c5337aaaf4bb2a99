package app.chat.presenter

import app.base.BasePresenter
import app.chat.list.MessageItemListener
import app.chat.model.MessageDirection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class ChatPresenter<V : ChatView, I : ChatInteractor> : BasePresenter<V, I>(),
    ChatPresenterContract, ChatListener, MessageItemListener {

var selectedIds: List<Long>? = null

var chatClosed = false

val actionListener = ChatWakeLockCallback(this)

val ioFilesDisposables = g.a.c0.a()

// Subscribes the presenter to the interactor's message, history, avatar, name and contact streams.
open fun connectSignals() {
    observeAccountSubscription()

    interactor.observeLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { message ->
                if (message.status == MessageDirection.Outgoing || message.status == MessageDirection.MyOutgoingMessageFromAnotherDevice) {
                    view.showWarning()
                }
            }
            .observeOn(Schedulers.single())
            .concatMap {
                interactor.observeFavorites()
            }
            .doOnNext {
                interactor.setOnline(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HistoryListConsumer(view), ErrorLogConsumer4)
            .disposeOnFinish()

    interactor.observeMessage()
            .subscribeOn(Schedulers.single())
            .observeOn(Schedulers.io())
            .concatMap {
                interactor.observeFavorites()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChatListConsumer2(view), ErrorLogConsumer12)
            .disposeOnFinish()

    interactor.observeLastMessage()
            .subscribeOn(Schedulers.single())
            .observeOn(Schedulers.io())
            .concatMap {
                interactor.observeFavorites()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChatListConsumer1(view), ErrorLogConsumer10)
            .disposeOnFinish()

    interactor.observeUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onAttachmentReady(it.result)
            }, ErrorLogConsumer18).disposeOnFinish()

    interactor.observeAllHistory()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChatListConsumer4(view), ErrorLogConsumer24)
            .disposeOnFinish()

    interactor.observeAllIds()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ids ->
                if (readSearchEnabled()) {
                    view.setPreset(interactor.getSnapshot(ids))
                }
            }
            .observeOn(Schedulers.io())
            .filter {
                !readBackPressed()
            }
            .concatMap { interactor.observeFavorites() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MessagesListConsumer(view), LoadErrorLogger)
            .disposeOnFinish()

    interactor.observeAllMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AttachmentListConsumer(view), ErrorLogger)
            .disposeOnFinish()

    interactor.observeLoaded()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MessageListConsumer(view), ErrorNotifier)
            .disposeOnFinish()

    interactor.observeAvatarUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshMessageList()
            }, ErrorDispatcher).disposeOnFinish()

    interactor.observeNameUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                clearSearchResults()
            }, ErrorBroadcaster).disposeOnFinish()

    interactor.observeContactUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSelectionCleared()
            }, ErrorToast).disposeOnFinish()

    observeOnlineStatus()

    observeChatDeletedOnOtherDevice()

    setChatClosedAndDeleted2()
}
}
