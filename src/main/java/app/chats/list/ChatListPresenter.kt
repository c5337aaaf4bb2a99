/*
 * Runs a chat list screen. It turns list taps and long presses, chat events from the
 * ChatEventListener callbacks, and many interactor streams into calls on the view. Most Rx chains
 * subscribe on an io or single scheduler and observe on the Android main thread, so view calls run
 * there, and errors go to Timber. The two subscriptions made in onViewResumed live in
 * signalsDisposable, which onViewStopped clears, so they are rebuilt on every resume. Many events
 * end in hideChatAndUpdate, which evicts the chat from the interactor cache and asks the view to
 * show content.
 */
package app.chats.list

import app.base.BasePresenter
import app.chat.message.ChatListItem
import app.chat.model.ChatMemberRole2
import app.chat.model.ChatType2
import app.chat.model.LeaveChatResult2
import app.chat.model.OnlineStatus2
import app.chat.result.ChatOperationResult
import app.chat.signals.ChatDeleteResult
import app.notification.AppNotifier
import app.util.subscribeCompletable
import com.taldanex.apigen.iface.ApiManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Acts as the ChatItemActions target for list rows and as the ChatEventListener for chat events,
 * with BasePresenter supplying view, interactor, trackDisposable, addJob, launch and
 * exceptionHandler.
 */
class ChatListPresenter : BasePresenter<ChatListPresenterView, ChatListRepositoryApi>(), ChatItemActions, ChatEventListener {

    /**
     * Must be assigned before cancelNotification runs, which happens on onChatOpened success and
     * on a successful leave; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationProvider: AppNotifier

    /**
     * Holds only the subscriptions started in onViewResumed, so they can be dropped as a group on
     * stop without touching the others.
     */
    private val signalsDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Starts as an empty CompositeDisposable so the first loadChatItems has a harmless object to
     * dispose; each load then replaces it with the new subscription.
     */
    private var chatListDisposable: Disposable = CompositeDisposable()

    /**
     * The result depends on the id and the current chat settings, and only a click that passes
     * both checks triggers a chat type lookup that picks the view call.
     */
    override fun onChatItemClicked(chatListItem: ChatListItem, position: Int) {
        val chatId = chatListItem.chatId
        // Ids of -1 and below are not real chats: for example chatId -1 only shows progress, and
        // no interactor call is made.
        if (chatId <= -1L) {
            view.showProgress()
            return
        }

        val chatSettings = interactor.getChatSettings()
        // Continues only when the settings hold chatId -1; any other value, say 5, ends the click
        // silently.
        if (chatSettings.chatId != -1L) {
            return
        }

        // Runs synchronously on the calling thread, before the type lookup below is even
        // subscribed.
        interactor.removeChat(chatId)

        trackDisposable(
                interactor.signalChatType(chatId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ chatType ->
                            when (chatType) {
                                // Each of the four known types maps to exactly one view call keyed
                                // by chatId; any other value, including InvalidId, is only logged
                                // as an error.
                                ChatType2.Single -> view.showUnread(chatId)
                                ChatType2.Private -> view.showChatSelected(chatId)
                                ChatType2.Group -> view.showChatRead(chatId)
                                ChatType2.Channel -> view.scrollToChat(chatId)
                                else -> Timber.e(IllegalArgumentException("Wrong chat type!"))
                            }
                        }, Timber::e)
        )
    }

    /**
     * The single place that reaches notificationProvider.
     */
    private fun cancelNotification(chatId: Long) {
        notificationProvider.cancelChatById(chatId)
    }

    //region Signals chats
    override fun onChatCreated(chatId: Long, chatName: String, chatType: ChatType2) {
        // Only Group and Channel reach the view; Single, Private and InvalidId are logged at debug
        // level, and any further enum value is ignored.
        when (chatType) {
            ChatType2.Group -> view.showChatFavorited(chatName, chatId)
            ChatType2.Channel -> view.showChatPinned(chatName, chatId)
            ChatType2.Single,
            ChatType2.Private,
            ChatType2.InvalidId -> Timber.d("onCloseGroup -> $chatType")
            else -> { }
        }
    }

    /**
     * Zip waits for all three Singles, so nothing appears until role, unread count and type have
     * all arrived; if any one fails, the error is logged and no details are shown.
     */
    override fun onChatItemLongPressed(chatListItem: ChatListItem, position: Int) {
        val chatId = chatListItem.chatId
        // The Function3 only packs the three values into a Triple so the subscriber can
        // destructure them as (chatRole, unread, chatType).
        trackDisposable(Single.zip(
                interactor.getMyRoleInChat(chatId),
                interactor.getChatUnreadMessageCount(chatId),
                interactor.signalChatType(chatId),
                Function3 { t1: ChatMemberRole2, t2: Int, t3: ChatType2 -> Triple(t1, t2, t3) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (chatRole, unread, chatType) ->
                    if (chatType != ChatType2.Private ) view.showChatDetails(
                            this,
                            chatListItem.chatId,
                            position,
                            chatType,
                            chatListItem.muted,
                            if (!chatListItem.pinned) ChatMemberRole2.User else chatRole,
                            chatListItem.name,
                            unread > 0,
                            interactor.isAuthorized()
                    )
                }, Timber::e)
        )
    }


    /**
     * Handled directly on the calling thread, with no interactor call.
     */
    override fun onChatClosed(chatId: Long) {
        view.showChatDeleted(chatId)
    }

    /**
     * hideChatAndUpdate runs only if the unread count clear completes; a failure is logged and the
     * list stays as it was.
     */
    override fun onChatLeft(chatId: Long) {
        trackDisposable(
                interactor.clearChatUnreadMessageCount(chatId)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ hideChatAndUpdate(chatId) }, Timber::e)
        )
    }

    /**
     * On success the notification is cancelled first and the cache eviction and view refresh
     * follow; both run on the main thread because of observeOn.
     */
    override fun onChatOpened(chatId: Long) {
        trackDisposable(
                interactor.unblockChat(chatId)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeCompletable({
                            cancelNotification(chatId)
                            hideChatAndUpdate(chatId)
                        })
        )
    }

    /**
     * Fire-and-forget: there is no observeOn because nothing touches the view when deleteChat
     * completes.
     */
    override fun onChatMuted(chatId: Long) {
        trackDisposable(
                interactor.deleteChat(chatId)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
        )
    }

    override fun onMemberChanged(chatId: Long, role: Int, chatName: String) {
        view.showChatRenamed(chatName, chatId)
    }

    /**
     * The item is evicted from the cache only after blockChat completes successfully.
     */
    override fun onChatDeleted(chatId: Long) {
        trackDisposable(
                interactor.blockChat(chatId)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ hideChatAndUpdate(chatId) }, Timber::e)
        )
    }

    /**
     * The flag is inverted before it reaches setMuteChat: isFavorite true passes false, and
     * isFavorite false passes true.
     */
    override fun onFavoriteChanged(chatId: Long, isFavorite: Boolean) {
        trackDisposable(
                interactor.setMuteChat(chatId, !isFavorite)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ hideChatAndUpdate(chatId) }, Timber::e)
        )
    }

    /**
     * Same shape as onChatDeleted, with muteChat run on the single scheduler before eviction.
     */
    override fun onChatPinned(chatId: Long) {
        trackDisposable(
                interactor.muteChat(chatId)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ hideChatAndUpdate(chatId) }, Timber::e)
        )
    }

    /**
     * Fire-and-forget on io; the list is not refreshed here.
     */
    override fun onChatArchived(chatId: Long) {
        trackDisposable(
                interactor.pinChat(chatId)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
        )
    }

    /**
     * Fire-and-forget on io; any list update has to come from a stream such as the one in
     * subscribeToMessageDeleted.
     */
    override fun onClearHistoryConfirmed(chatId: Long) {
        trackDisposable(
                interactor.clearMessages(chatId)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
        )
    }

    /**
     * Same dispatch pattern as onChatCreated, with Group and Channel mapped to a different pair of
     * view calls.
     */
    override fun onChatRenamed(chatId: Long, chatName: String, chatType: ChatType2) {
        when (chatType) {
            ChatType2.Group -> view.showChatMuted(chatName, chatId)
            ChatType2.Channel -> view.showChatUnblocked(chatName, chatId)
            ChatType2.Single,
            ChatType2.Private,
            ChatType2.InvalidId -> Timber.d("onLeaveGroup -> $chatType")
            else -> { }
        }

    }


    /**
     * Same dispatch pattern again: Group and Channel pick a view call, and the other types only
     * log.
     */
    override fun onChatUpdated(chatId: Long, permanentId: Int, chatName: String, chatType: ChatType2) {
        when (chatType) {
            ChatType2.Group -> view.showChatBlocked(chatName, chatId)
            ChatType2.Channel -> view.showChatLeft(chatName, chatId)
            ChatType2.Single,
            ChatType2.Private,
            ChatType2.InvalidId -> Timber.d("onDeleteAndCloseClick -> $chatType")
            else -> { }
        }
    }

    //endregion

    override fun onSearchQuery(credential: String) {
        // When ApiManager.areCoreAlive() is false, the query is dropped and the view gets no
        // update.
        if (ApiManager.areCoreAlive())
            trackDisposable(
                    interactor.getChatItemList(credential)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ chatList ->
                                view.showSearchResults(chatList)
                                // The refreshing flag follows the result size: an empty list sets
                                // it to true and any non-empty list sets it to false.
                                view.setRefreshing(chatList.isEmpty())
                            }, Timber::e)
            )

    }

    /**
     * Goes through loadChatItems, so a load that is still in flight is cancelled rather than
     * duplicated.
     */
    override fun onRefreshRequested() {
        loadChatItems()
    }

    //region Jobs
    private fun getNeedRepeatAuthorization2() {
        // The repository check runs on Dispatchers.IO, and withContext returns its result to the
        // launch context, where the view is told either way; failures go to exceptionHandler.
        addJob(launch(exceptionHandler) {
            val needRepeatAuthorization = withContext(Dispatchers.IO) { interactor.needRepeatAuthorization() }
            if (needRepeatAuthorization) view.showRepeatAuthorization() else view.showAccountReady()
        })
    }

    private fun setRenewCertificateConnect() {
        // collect suspends for as long as the flow emits, so this job stays active until the flow
        // completes or the job is cancelled; each value is handed to an AccountStateObserver built
        // around this presenter.
        addJob(launch(exceptionHandler) {
            interactor.getConnectionStateAccount().collect(AccountStateObserver(this@ChatListPresenter))
        })
    }
    //endregion

    //region Rx Subscribes
    private fun subscribeToUpdatedChatList() {
        // The emitted id is ignored; each emission only triggers showContent.
        trackDisposable(
                interactor.getUpdatedChatListId()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ view.showContent() }, Timber::e)
        )
    }

    /**
     * A renamed chat is handled by evicting it from the cache, using the id the stream emits.
     */
    private fun subscribeToChatNameUpdate() {
        trackDisposable(
                interactor.signalChatNameUpdate()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ hideChatAndUpdate(it) }, Timber::e)
        )
    }

    /**
     * Each emitted id starts a further updateChatAvatar subscription through onChatAvatarUpdated,
     * so a single signal leads to two chains.
     */
    private fun subscribeToChatAvatarUpdate() {
        trackDisposable(
                interactor.signalChatAvatarUpdate()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onChatAvatarUpdated(it) }, Timber::e)
        )
    }

    /**
     * Subscribes to getMarkedNotification; like the other show-content streams, the emitted value
     * itself is unused.
     */
    private fun subscribeToSingleChatCreated() {
        trackDisposable(
                interactor.getMarkedNotification()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ view.showContent() }, Timber::e)
        )
    }

    /**
     * Called last from onViewCreated; it starts one coroutine collection and six Rx subscriptions,
     * all via addJob or trackDisposable.
     */
    private fun subscribeToStreams() {
        setRenewCertificateConnect()
        subscribeToChatAvatarUpdate()
        subscribeToChatNameUpdate()
        subscribeToChatMuteChanged()
        subscribeToChatDeletedOnOtherDevice()
        subscribeToMessageDeleted()
        subscribeToChatClosedAndDeleted()
    }

    /**
     * With no subscribeOn, the source is subscribed on the thread that calls this method, and only
     * the handler is moved to the main thread.
     */
    private fun subscribeToChatClosedAndDeleted() {
        trackDisposable(interactor.getChatByPhoneNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ removeChatItem(it) }, Timber::e))
    }

    /**
     * Mute changes take the same cache-eviction path as renames.
     */
    private fun subscribeToChatMuteChanged() {
        trackDisposable(
                interactor.signalChatMuteChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            hideChatAndUpdate(it)
                        }, Timber::e))
    }

    /**
     * Like subscribeToChatClosedAndDeleted, there is no subscribeOn; each emitted chatId goes to
     * removeChatItem.
     */
    private fun subscribeToChatDeletedOnOtherDevice() {
        trackDisposable(interactor.getPinNotification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ chatId -> removeChatItem(chatId) }, Timber::e))
    }

    /**
     * Subscribes to updateConnectionState, and every emission refreshes the content.
     */
    private fun subscribeToGroupChatCreated() {
        trackDisposable(
                interactor.updateConnectionState()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ view.showContent() }, Timber::e)
        )
    }

    /**
     * Any group call end event refreshes the content, whatever chat it belongs to.
     */
    private fun subscribeToGroupCallEnded() {
        trackDisposable(interactor.groupCallEnded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showContent() }, Timber::e))

    }

    /**
     * Mirror of subscribeToGroupCallEnded for call starts.
     */
    private fun subscribeToGroupCallStarted() {
        trackDisposable(interactor.groupCallStarted()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showContent() }, Timber::e))
    }

    /**
     * Every last-message change refreshes the whole content, with no cache eviction.
     */
    private fun subscribeToLastMessageChanged() {
        trackDisposable(
                interactor.signalLastMessageChanged()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ view.showContent() }, Timber::e)
        )
    }

    /**
     * The chatMessageResult payload is ignored, and only the refresh matters.
     */
    private fun subscribeToChatMessageResult() {
        trackDisposable(
                interactor.chatMessageResult()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ view.showContent() }, Timber::e)
        )
    }

    /**
     * The lastMessageResult payload is ignored as well.
     */
    private fun subscribeToLastMessageResult() {
        trackDisposable(
                interactor.lastMessageResult()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ view.showContent() }, Timber::e)
        )
    }

    /**
     * Each addMessageResult emission is a Pair whose Boolean decides, in handleEitherUpdate,
     * whether the chat is evicted.
     */
    private fun subscribeToMessageResults() {
        trackDisposable(
                interactor.addMessageResult()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ handleEitherUpdate(it) }, Timber::e)
        )
    }

    /**
     * Only the result field of each emitted object is read.
     */
    private fun subscribeToCloseChatResult() {
        trackDisposable(
                interactor.getRemoveChatFromWork()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            handleCloseChatResult(it.result)
                        }, Timber::e)
        )
    }

    /**
     * Keeps the sync indicator current after loadCurrentUser has set its starting value.
     */
    private fun subscribeToOnlineStatus() {
        trackDisposable(
                interactor.observeCoreState()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            showCurrentUser(it.status)
                        }, Timber::e)
        )
    }

    /**
     * Passes only the result field on to handleDeleteResult.
     */
    private fun subscribeToDeleteChatResult() {
        trackDisposable(
                interactor.deleteChatResult()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            handleDeleteResult(it.result)
                        }, Timber::e)
        )
    }


    /**
     * Subscribes to deleteChats and reports each result through handleDeleteAndCloseResult.
     */
    private fun subscribeToDeleteAndCloseResult() {
        trackDisposable(
                interactor.deleteChats()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            handleDeleteAndCloseResult(it.result)
                        }, Timber::e)
        )
    }

    /**
     * Subscribes to setMessageRead, whose result is read as a LeaveChatResult2 by
     * handleDeleteAndLeaveResult.
     */
    private fun subscribeToDeleteAndLeaveResult() {
        trackDisposable(
                interactor.setMessageRead()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            handleDeleteAndLeaveResult(it.result)
                        }, Timber::e)
        )
    }

    /**
     * Each clearHistory emission carries a chatId, and that chat is evicted and the content
     * refreshed.
     */
    private fun subscribeToMessageDeleted() {
        trackDisposable(
                interactor.clearHistory()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ hideChatAndUpdate(it.chatId) }, Timber::e)
        )
    }

    //endregion

    //region Rx Handle
    private fun handleCloseChatResult(result: ChatOperationResult) {
        // Ok shows content; each of the five listed failures is logged by name and shows the
        // archived state; any other value does nothing.
        when (result) {
            ChatOperationResult.Ok -> view.showContent()
            ChatOperationResult.InvalidId,
            ChatOperationResult.NotForSingleChat,
            ChatOperationResult.UnknownError,
            ChatOperationResult.NetworkError,
            ChatOperationResult.InsufficientPrivileges -> {
                Timber.e("Close chat Error: ${result.name}")
                view.showArchived()
            }
            else -> { }
        }
    }

    /**
     * For example, (true, item with chatId 7) evicts chat 7 and then refreshes, while (false,
     * item) only refreshes.
     */
    private fun handleEitherUpdate(pair: Pair<Boolean, ChatListItem>) {
        if (pair.first)
            hideChatAndUpdate(pair.second.chatId)
        else
            view.showContent()
    }

    /**
     * Unlike the other handlers, every non-Ok value is treated as an error here, so a new enum
     * value would also log and show the empty state.
     */
    private fun handleDeleteResult(result: ChatDeleteResult) {
        when (result) {
            ChatDeleteResult.Ok -> view.showContent()
            else -> {
                Timber.e("Delete chat Error: ${result.name}")
                view.showEmptyState()
            }
        }
    }

    /**
     * The same five failures as handleCloseChatResult, but here they lead to the empty state
     * instead of the archived one.
     */
    private fun handleDeleteAndCloseResult(result: ChatOperationResult) {
        when (result) {
            ChatOperationResult.Ok -> view.showContent()
            ChatOperationResult.InvalidId,
            ChatOperationResult.NotForSingleChat,
            ChatOperationResult.UnknownError,
            ChatOperationResult.NetworkError,
            ChatOperationResult.InsufficientPrivileges -> {
                Timber.e("Delete chat Error: ${result.name}")
                view.showEmptyState()
            }
            else -> { }
        }
    }

    /**
     * LastAdminError counts as a failure here, while handleLeaveChatResult gives it its own
     * branch.
     */
    private fun handleDeleteAndLeaveResult(result: LeaveChatResult2) {
        when (result) {
            LeaveChatResult2.Ok -> view.showContent()
            LeaveChatResult2.InvalidId,
            LeaveChatResult2.NotForSingleChat,
            LeaveChatResult2.UnknownError,
            LeaveChatResult2.LastAdminError,
            LeaveChatResult2.NetworkError -> {
                Timber.e("Delete chat Error: ${result.name}")
                view.showEmptyState()
            }
            else -> { }
        }
    }

    /**
     * Shared by the one-off read in loadCurrentUser and the streamed updates from
     * subscribeToOnlineStatus.
     */
    private fun showCurrentUser(status: OnlineStatus2) {
        view.showSyncState(status)
    }

    /**
     * The cache eviction runs synchronously before the view refresh, so the refresh sees the cache
     * without this chat; every caller invokes this from a main-thread observer.
     */
    private fun hideChatAndUpdate(chatId: Long) {
        interactor.removeChatFromCache(chatId)
        view.showContent()
    }

    /**
     * Runs the interactor's avatar update, then refreshes; if the update fails, the error is
     * logged and no refresh happens.
     */
    private fun onChatAvatarUpdated(chatId: Long) {
        trackDisposable(
                interactor.updateChatAvatar(chatId)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ view.showContent() }, Timber::e)
        )
    }

    /**
     * Does the same two steps as hideChatAndUpdate and is used by the streams that report removed
     * chats.
     */
    private fun removeChatItem(chatId: Long) {
        interactor.removeChatFromCache(chatId)
        view.showContent()
    }

    /**
     * Reads serviceState once, synchronously, so the indicator has a value before the first
     * emission of observeCoreState.
     */
    private fun loadCurrentUser() {
        showCurrentUser(interactor.serviceState)
    }

    //endregion

    //region Internal
    private fun loadChatItems() {
        // Disposing first keeps at most one load alive: a second refresh cancels the first before
        // it can deliver a stale list.
        chatListDisposable.dispose()
        chatListDisposable =
        interactor.getChatItems().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showChatList, Timber::e)
    }

    //endregion

    //region Overrides
    override fun onViewCreated() {
        // The base setup runs before any subscription is created here.
        super.onViewCreated()

        loadCurrentUser()

        // All these subscriptions are created once per view creation, with subscribeToStreams
        // started last.
        subscribeToChatMessageResult()
        subscribeToGroupChatCreated()
        subscribeToSingleChatCreated()
        subscribeToMessageResults()
        subscribeToLastMessageResult()
        subscribeToLastMessageChanged()
        subscribeToGroupCallStarted()
        subscribeToGroupCallEnded()
        subscribeToOnlineStatus()
        subscribeToDeleteChatResult()
        subscribeToDeleteAndCloseResult()
        subscribeToDeleteAndLeaveResult()
        subscribeToCloseChatResult()
        subscribeToUpdatedChatList()
        subscribeToStreams()
    }

    /**
     * The first list load waits until the view reports it is ready, not just created.
     */
    override fun onViewReady() {
        loadChatItems()
    }


    /**
     * flatMapCompletable completes only after the group id stream completes and every removal it
     * started has finished, so showContent runs then; an error anywhere goes to Timber.
     */
    override fun onViewResumed() {
        interactor.observeGroupIds()
                .flatMapCompletable { interactor.removeCachedChatList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showContent() },
                        Timber::e).addTo(signalsDisposable)
        // The map runs on the io scheduler, so getChatTypeById is called off the main thread, once
        // per leave result, before the handler sees the pair.
        interactor.leaveChatResult()
                .map { leaveChat -> Pair(leaveChat, interactor.getChatTypeById(leaveChat.chatId)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (result, chatType) ->
                    handleLeaveChatResult(result, chatType)
                }, Timber::e).addTo(signalsDisposable)

        // Refreshes at once on every resume, without waiting for either stream.
        view.showContent()
        getNeedRepeatAuthorization2()
    }

    /**
     * The cache removal is handed to trackDisposable before the base teardown runs.
     */
    override fun onViewDestroyed() {
        trackDisposable(interactor.removeCachedChatList()
                .subscribeOn(Schedulers.single())
                .subscribeCompletable())
        super.onViewDestroyed()

        // The list load is disposed separately because it is never passed to trackDisposable.
        chatListDisposable.dispose()
    }

    override fun onViewStopped() {
        // The super<BasePresenter> qualifier picks the base class's onViewPaused, which is called
        // here from onViewStopped.
        super<BasePresenter>.onViewPaused()

        // clear disposes the resume subscriptions but keeps the container usable, so the next
        // onViewResumed can add to it again, which dispose would not allow.
        signalsDisposable.clear()
    }

    override fun onViewDetached() {
        view.showMuted()
    }

    /**
     * The parameter is the fully qualified app.chat.result type that carries chatId and result,
     * while the bare name LeaveChatResult2 below is the imported app.chat.model enum being
     * matched.
     */
    private fun handleLeaveChatResult(result: app.chat.result.LeaveChatResult2, chatType: ChatType2) {
        when (result.result) {
            // Only a successful leave cancels the chat's notification, using the chatId carried in
            // the result.
            LeaveChatResult2.Ok -> {
                cancelNotification(result.chatId)
                view.showContent()
            }
            LeaveChatResult2.NotForSingleChat,
            LeaveChatResult2.InvalidId -> {
                Timber.e("Leave chat Error: ${result.result.name}")
                view.showAccountBlocked()
            }
            // The chat type looked up in onViewResumed decides the reaction: Channel and Group
            // each get a view call, and the other types only log.
            LeaveChatResult2.LastAdminError -> {
                when (chatType) {
                    ChatType2.Single -> Timber.d("Chat type Single or Private or InvalidId")
                    ChatType2.Private -> Timber.d("Chat type Single or Private or InvalidId")
                    ChatType2.Channel -> view.showNoSearchResults()
                    ChatType2.Group -> view.hideProgress()
                    ChatType2.InvalidId -> Timber.d("Chat type Single or Private or InvalidId")
                    else -> { }
                }
            }
            // The unknown and network errors each get their own view call, unlike the failures
            // grouped above.
            LeaveChatResult2.UnknownError -> {
                view.showNetworkError()
            }
            LeaveChatResult2.NetworkError -> {
                view.showLoading()
            }
            else -> { }
        }
    }
}
    //endregion
