/*
 * Drives the chat list screen used when sharing or forwarding content, with its interactor as the
 * data source. onViewCreated wires two RxJava streams and two coroutine jobs, then starts the
 * first chat load; later events from the interactor reload or redraw the list on the main thread.
 * A click first selects the chat, then loads recipients and chooses a toast, keyboard hide or
 * confirm dialog by result type. showLoading branches on the type of interactor.state. Rx
 * subscriptions go through trackDisposable and coroutines through addJob from the base class.
 */
package app.di.feed.recycler

import app.audio.share.ChatLinkRequest
import app.audio.share.ShareContact
import app.audio.share.ShareFile
import app.audio.share.ShareFileMessage
import app.audio.share.ShareMessage
import app.audio.share.ShareMultiFile
import app.base.BasePresenter
import app.chat.message.ChatListItem
import com.taldanex.apigen.enums.ChatType
import app.chat.model.ChatUpdateIdle
import app.chat.model.ChatUpdateNone
import app.chat.model.NoChange
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ShareChatListPresenter : BasePresenter<ForwardChatListView, ForwardChatViewModel>(), ForwardChatNavigator {

    /**
     * Holds the current getChatItems subscription so loadChatList can drop an unfinished load
     * before starting another; it starts as an empty CompositeDisposable so the first dispose call
     * has a target.
     */
    private var chatListDisposable: Disposable = CompositeDisposable()

    override fun onViewCreated() {
        super.onViewCreated()

        // Streams are wired before the initial load, and each later emission from
        // observeForwardChats calls loadChatList again.
        setupSubscriptions()
        loadAccountSubscription()
        loadAccountSignalSubscription()
        loadChatList()
    }

    private fun setupSubscriptions() {
        setChatMessageResultConnect()
        setChatClosedAndDeleted()
    }

    private fun loadAccountSubscription() {
        // loadSubscription runs on the IO dispatcher, and setSelectAll then runs back on the
        // launching context; a thrown exception goes to exceptionHandler.
        addJob(launch(exceptionHandler) {
            val subscription = withContext(Dispatchers.IO) { interactor.loadSubscription() }
            interactor.setSelectAll(subscription.isActive)
        })
    }

    private fun loadAccountSignalSubscription() {
        addJob(launch(exceptionHandler) {
            // collect suspends for as long as the job lives, passing each emitted selection value
            // to a ChatEventCollector that holds this presenter.
            interactor.observeSelection().collect(ChatEventCollector(this@ShareChatListPresenter))
        })
    }

    /**
     * Reload chat list on every chat message result.
     */
    private fun setChatMessageResultConnect() {
        // Each emission leads to loadChatList, which cancels any earlier load still pending.
        val subscribe = interactor.observeForwardChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadChatList()
                }, Timber::e)
        trackDisposable(subscribe)
    }

    /**
     * Subscribe to close and deleted requests to update interface.
     */
    private fun setChatClosedAndDeleted() {
        // flatMap starts a new getChatItems query for every unread-count emission; results of
        // overlapping queries are all delivered, not just the newest.
        trackDisposable(interactor.observeUnreadCount()
                .flatMap { interactor.getChatItems().toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateChatList(it)
                }, Timber::e))
    }

    private fun loadChatList() {
        // Disposing first means only the newest list reaches updateChatList; disposing a finished
        // subscription has no effect.
        chatListDisposable.dispose()
        chatListDisposable = interactor
                .getChatItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateChatList(it)
                }, Timber::e)
        trackDisposable(chatListDisposable)
    }

    private fun updateChatList(items: List<ChatListItem>) {
        view.showChats(items)
        if (items.isEmpty()) {
            view.showContent()
        } else {
            view.showProgress()
        }
    }

    override fun onItemClicked(item: ChatListItem, pos: Int) {
        // With no selection, the click only navigates back and selectChat is never called.
        if (!interactor.hasSelection()) {
            view.navigateBack()
            return
        }

        // Schedulers.single uses one shared background thread, so selectChat work from repeated
        // clicks runs one call at a time, in order.
        val subscription = interactor.selectChat(item.chatId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
        // The recipient check starts only after selectChat completes.
        trackDisposable(subscription.subscribeCompletable({
            showBlockForwardDialogIfNeeded(item)
        }))
    }

    private fun showBlockForwardDialogIfNeeded(item: ChatListItem) {
        val subscription = interactor.loadRecipients()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The when has no else branch, so any other result type changes nothing; for
                    // example, NoChange shows a toast with the chat name.
                    when (it) {
                        is NoChange -> {
                            view.showToast(item.name)
                        }
                        is ChatUpdateNone -> {
                            view.hideKeyboard()
                        }
                        is ChatUpdateIdle -> {
                            showConfirmDialog(item)
                        }
                    }
                }, Timber::e)
        trackDisposable(subscription)
    }

    private fun showConfirmDialog(item: ChatListItem) {
        val chatMessage = interactor.state
        // The five listed share types get showErrorMessage instead of a dialog; only ShareContact
        // builds a confirm dialog, and any other state does nothing.
        if (chatMessage is ShareMessage || chatMessage is ShareFileMessage || chatMessage is ChatLinkRequest || chatMessage is ShareFile || chatMessage is ShareMultiFile) {
            view.showErrorMessage(item.name)
        } else if (chatMessage is ShareContact) {
            addJob(launch(exceptionHandler) {
                // The dialog contents come from ShareConfirmDialogCoroutine on the IO dispatcher;
                // showConfirmDialog then runs on the launching context with that result and the
                // chat name.
                view.showConfirmDialog(
                        withContext(Dispatchers.IO, ShareConfirmDialogCoroutine(this@ShareChatListPresenter, chatMessage)),
                        item.name
                )
            })
        }
    }

    override fun onSendClicked() {
        val subscribe = interactor.cancelForward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { view.showErrorMessage(interactor.getSearchQuery()) }) { Timber.e(it) }
        trackDisposable(subscribe)
    }

    override fun onCancelClicked() {
        val subscribe = interactor.getChatItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    view.showChats(items)
                    view.showProgress()
                    // The refreshing flag is true only when the list is empty.
                    when {
                        items.isEmpty() -> view.setRefreshing(true)
                        else -> view.setRefreshing(false)
                    }

                }, Timber::e)
        trackDisposable(subscribe)
    }

    override fun showLoading() {
        // Binding state once lets each branch use its smart-cast type, such as state.chatId in the
        // last branch.
        when (val state = interactor.state) {
            is ShareMessage -> {
                //Send forward and close view
                val subscription = interactor.sendForward()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                // Progress is hidden only after sendForward completes.
                trackDisposable(subscription.subscribeCompletable(view::hideProgress))
            }
            is ShareFileMessage -> {
                view.clearInput()
            }
            is ShareContact -> {
                // hideProgress runs about 100 ms after clearSelection completes, not at once.
                val subscription = interactor.clearSelection()
                        .delay(100L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                trackDisposable(subscription.subscribeCompletable(view::hideProgress))
            }
            is ChatLinkRequest, is ShareFile, is ShareMultiFile -> {
                // ChatLinkRequest, ShareFile and ShareMultiFile are handled in one branch, each
                // keyed by its chatId.
                val chatLoader = interactor.loadChatDetails(state.chatId)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // isGroup is true only for app.chat.model.ChatType2.Group; the
                            // imported ChatType is a different type.
                            val isGroup = it.chatType == app.chat.model.ChatType2.Group
                            view.updateChatState(state.chatId, isGroup)
                            view.hideProgress()
                        }, Timber::e)
                trackDisposable(chatLoader)
            }
        }
    }

    override fun dismiss() {
        view.showEmptyState()
    }

    override fun scrollToTop() {
        // Progress is hidden only once refreshChats completes, with the work on the shared single
        // scheduler.
        val subscription = interactor
                .refreshChats()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
        trackDisposable(subscription.subscribeCompletable(view::hideProgress))
    }

}
