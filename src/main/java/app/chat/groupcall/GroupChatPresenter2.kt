/*
 * Drives a group chat screen on top of the shared chat presenter: each action asks the interactor
 * for data on a background scheduler, then passes the result to the view or to a small consumer on
 * the main thread. Call state, member count, role and menu state are refreshed from several entry
 * points (menu creation, resume, and the member and call signals wired in connectSignals), and all
 * of them lead into the same init and check methods. Most subscriptions go through
 * trackDisposable. The leave-group subscription goes into groupSignalsDisposable, which is filled
 * on each resume and cleared on each stop.
 */
package app.chat.groupcall

import app.chat.model.ChatMemberRole
import app.chat.model.LeaveChatResult2
import com.taldanex.apigen.enums.OnlineStatus
import app.chat.presenter.ChatPresenter
import app.di.audio.StickerDownloader
import app.util.subscribeCompletableDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import timber.log.Timber
import io.reactivex.rxkotlin.addTo

class GroupChatPresenter2 : ChatPresenter<GroupChatView, GroupChatInteractor>(), GroupChatNavigation {

    /**
     * Holds only the leave-group subscription made in onViewResumed; clearing it in onViewStopped
     * keeps repeated resumes from stacking duplicate leave handlers, and clear leaves the
     * container usable for the next resume.
     */
    val groupSignalsDisposable = CompositeDisposable()

    override fun makeGroupCall2() {
        // Without an active subscription the user only sees the purchase alert and no call request
        // is sent.
        if (!interactor.isSubscribeActive()) {
            view.showAlertNeedBuySubscription()
            return
        }
        // No observeOn is needed because the completable's outcome does not touch the view here.
        interactor.makeGroupCall()
                .subscribeOn(Schedulers.single())
                .subscribeCompletableDefault()
                .trackDisposable()
    }

    override fun showBuySubscriptionAlert() {
        if (!interactor.isSubscribeActive()) {
            view.showAlertNeedBuySubscription()
            return
        }
        // Same subscription gate as makeGroupCall2; only subscribed users reach the active-call
        // query, whose Boolean result goes to GroupCallConsumer with this presenter.
        interactor.isGroupCallActive()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupCallConsumer(this), log())
                .trackDisposable()
    }

    /**
     * thread picks which parts of the screen are refreshed, with the meaning given above
     * showCallActiveState; the menu's call state is updated in every case.
     */
    fun checkCallActiveState(thread: Int) {
        interactor.getGroupCallState()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callState ->
                    if (callState.isActive) {
                        // The call's time is passed on so initCallLength can compute how long the
                        // call has been running.
                        showCallActiveState(thread, callState.time)
                    } else {
                        showNormalState(thread)
                    }
                    view.changeMenuCallState(callState.isActive)
                }, log())
                .trackDisposable()
    }

    fun checkMenuCallActive() {
        interactor.getGroupCallState()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.changeMenuCallState(it.isActive)
                }, log())
                .trackDisposable()
    }

    /**
     * The availability flag goes to BooleanConsumer with the view; it reaches the view on the main
     * thread.
     */
    internal fun checkMenuCallVisibility() {
        interactor.isGroupCallAvailable()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanConsumer(view), log())
                .trackDisposable()
    }

    fun initCallLength(time: Long) {
        // Elapsed time is now minus time, so a call whose time is 90000 ms before now is shown as
        // running 90000 ms, alongside the current member count.
        interactor.signalMembersCount()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    view.setActiveCallState(count, System.currentTimeMillis() - time)
                }, log())
                .trackDisposable()
    }

    /**
     * Refreshes both the menu item's visibility and its active flag with two independent queries.
     */
    internal fun initMenuCall() {
        checkMenuCallVisibility()
        checkMenuCallActive()
    }

    override fun newVoiceRecorderBuilder(): StickerDownloader.DownloadListener =
            object : StickerDownloader.DownloadListener {
                override fun onSuccess(fileName: String) {
                    // A finished recording is sent by file name; a cancelled one is only logged.
                    tryToSendVoiceMessage(fileName)
                }

                override fun onCancel() {
                    Timber.d("onCancel")
                }
            }

    internal fun initRole() {
        interactor.getRole()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ role ->
                    setRoleInChat(role)
                    // Runs after the role is applied, so each role refresh also re-issues the menu
                    // visibility query.
                    checkMenuCallVisibility()
                }, log())
                .trackDisposable()
    }

    override fun onJoinChat() {
        // The role is read only after joinChat emits, on the io scheduler, so the view shows the
        // role as it is after joining.
        interactor.joinChat()
                .map { interactor.getMyRoleInChat() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setRoleInChat(it)
                }, log())
                .trackDisposable()
    }

    internal fun onLeaveChat(result: LeaveChatResult2) {
        when (result) {
            LeaveChatResult2.Ok -> {
                // The chat's notification is cancelled before the view closes, so no notification
                // for a chat the user just left stays visible.
                notificationProvider.cancelChatById(interactor.getChatId())
                view.closeView()
            }
            LeaveChatResult2.NetworkError -> view.showNetworkError()
            LeaveChatResult2.LastAdminError -> view.showLastAdminError()
            else -> view.showLeaveError()
        }
    }

    fun onMenuCreated() {
        initRole()
        // Passing 1 refreshes only the menu part of the call state; onViewResumed adds the screen
        // part with 0.
        checkCallActiveState(1)
        interactor.signalChatInfo()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    info.chatTypeProperties?.let {
                        // Nothing is shown when the chat has no type properties.
                        view.showEncryptedState(it.encrypted)
                        // A chat that is free to join and where everyone may write counts as
                        // comments, e.g. freeToJoin true and onlyAdminCanWrite false, and then the
                        // member count is hidden.
                        val isComments = it.freeToJoin && !it.onlyAdminCanWrite
                        view.showMemberCount(!isComments)
                    }
                }, log())
                .trackDisposable()
    }

    internal fun setRoleInChat(role: ChatMemberRole) {
        when (role) {
            ChatMemberRole.Admin -> view.showAdminRole()
            ChatMemberRole.User -> view.showUserRole()
            ChatMemberRole.NotJoinedUser -> view.showNotJoinedUserRole()
            ChatMemberRole.Excluded -> view.showExcludedRole()
            // Pending and invalid roles change nothing on screen and are only logged.
            ChatMemberRole.PendingUser -> Timber.d("initRole PendingUser")
            ChatMemberRole.InvalidId -> Timber.e("initRole InvalidId")
        }
    }

    // thread: 0 = activity, 1 = menu, 2 = both
    internal fun showCallActiveState(thread: Int, time: Long = 0L) {
        // time defaults to 0, so callers that need a real duration pass the call's time, as
        // checkCallActiveState does.
        if ((thread == 0 || thread == 2)) {
            initCallLength(time)
        }
        if (thread == 1 || thread == 2) {
            initMenuCall()
        }
    }

    internal fun showNormalState(thread: Int) {
        if ((thread == 0 || thread == 2)) {
            // With no active call the member count takes the place of the call duration.
            initMembersCount()
        }
        if (thread == 1 || thread == 2) {
            initMenuCall()
        }
    }

    override fun loadChat() {
        // The inherited loading runs first; the popup-dismissed hook follows it.
        super.loadChat()
        view.onPopupDismissed()
    }

    override fun openCallScreen() {
        // The chat name is handed to ChatSubtitleConsumer; leaveChat also ends up here.
        interactor.getChatName()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatSubtitleConsumer(view), log())
                .trackDisposable()
    }

    override fun deleteChat() {
        // The chat name is read on the io scheduler and handed to ChatTitleConsumer.
        interactor.getChatName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatTitleConsumer(view), log())
                .trackDisposable()
    }

    override fun onToolbarClicked() {
        interactor.getGroupCallState()
                .map { it to interactor.getChatTypeInfo() }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (callState, chatTypeInfo) ->
                    when {
                        // An active call wins over navigation; otherwise the same comments rule as
                        // onMenuCreated picks the profile, and null properties fall through to the
                        // group profile.
                        callState.isActive -> view.makeCallIfHasPermission()
                        chatTypeInfo.chatTypeProperties?.freeToJoin == true &&
                                chatTypeInfo.chatTypeProperties?.onlyAdminCanWrite == false -> {
                            view.navigateToCommentChatProfile(interactor.getChatId())
                        }
                        else -> {
                            view.navigateToGroupProfile(interactor.getChatId())
                        }
                    }
                }, log())
                .trackDisposable()
    }

    override fun connectSignals() {
        super.connectSignals()

        // Each member change (add, update, remove) refreshes count, role and menu, since any of
        // them may shift.
        interactor.addMembersResult()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initMembersCount()
                    initRole()
                    initMenuCall()
                }, log())
                .trackDisposable()

        interactor.updateMembersResult()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initMembersCount()
                    initRole()
                    initMenuCall()
                }, log())
                .trackDisposable()

        interactor.removeMembersResult()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initMembersCount()
                    initRole()
                    initMenuCall()
                }, log())
                .trackDisposable()

        // The call signals have no scheduler operators; the handlers run on the emitting thread,
        // and the UI work they start reaches the main thread through each method's own observeOn.
        interactor.groupCallStartedResult()
                .subscribe {
                    checkCallActiveState(2)
                }
                .trackDisposable()
        interactor.groupCallEndedResult()
                .subscribe {
                    // Passing 2 resets both the screen and the menu to the no-call state.
                    showNormalState(2)
                }
                .trackDisposable()

        // initRole observes on the main thread itself, so this handler needs no observeOn.
        interactor.onCloseGroup()
                .subscribe(
                        { initRole() },
                        log()
                )
                .trackDisposable()

        interactor.onDeleteAndCloseGroup()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.closeView() },
                        log()
                )
                .trackDisposable()

        interactor.onKickFromChat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.closeView() },
                        log()
                )
                .trackDisposable()
    }

    fun initMembersCount() {
        interactor.signalMembersCount()
                .subscribeOn(Schedulers.io())
                .filter {
                    // The online check is made on the io thread for each count; while the account
                    // is not Online, counts are dropped and the view keeps its old value.
                    interactor.getAccountOnlineStatus() == OnlineStatus.Online
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IntConsumer(view), log())
                .trackDisposable()
    }

    override fun onViewStopped() {
        super<ChatPresenter>.onViewStopped()

        // Drops the leave subscription made on resume; the next onViewResumed subscribes again.
        groupSignalsDisposable.clear()
    }

    override fun showLeaveGroupConfirmation() {
        // Enables or disables the call button from the interactor's group-chat flag; no dialog is
        // involved.
        view.setCallButtonEnabled(interactor.isGroupChatEnabled())
    }

    override fun onViewResumed() {
        super<ChatPresenter>.onViewResumed()
        // Resume refreshes the role, chat info and menu call state, then the screen's call part
        // with 0.
        onMenuCreated()
        checkCallActiveState(0)
        // Kept in groupSignalsDisposable rather than trackDisposable so that it lives only from
        // resume to stop.
        val leaveDisposable = interactor.onLeaveGroup()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLeaveChat(it.result) }, log())
        leaveDisposable.addTo(groupSignalsDisposable)
    }

    override fun showCloseGroupConfirmation() {
        // The completable runs through subscribeCompletableDefault; nothing here updates the view.
        interactor.onDeleteChat()
                .subscribeCompletableDefault()
                .trackDisposable()
    }

    // the view's and the screen's calls the presenter answers besides
    fun log(): Consumer<Throwable> = ErrorLogger1

    /**
     * Closing the call screen only refreshes the member count.
     */
    override fun closeCallScreen() = initMembersCount()

    /**
     * Passes the message straight to the view.
     */
    override fun showAnotherCallMessage() = view.showAnotherCallMessage()

    /**
     * Only publishes the chat name through openCallScreen.
     */
    override fun leaveChat() = openCallScreen()

    // the chat's loading (subscription, messages) began with loadChat and is kept, as the 1:1 chat keeps it
    override fun onViewCreated() = Unit

    // a call message's tap calls the group back
    override fun onScrollStart() = showBuySubscriptionAlert()

    override fun deleteGroup() {
        // The view closes only on success; on error the failure is logged and the screen stays
        // open.
        interactor.deleteGroupChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.closeView() }, log())
                .trackDisposable()
    }
}
