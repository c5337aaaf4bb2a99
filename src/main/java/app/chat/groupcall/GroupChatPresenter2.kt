package app.chat.groupcall

import app.chat.model.ChatMemberRole
import app.chat.model.LeaveChatResult2
import app.chat.model.OnlineStatus
import app.chat.presenter.ChatPresenter
import app.di.audio.StickerDownloader
import app.util.subscribeCompletableDefault

class GroupChatPresenter2 : ChatPresenter<GroupChatView, GroupChatInteractor>(), GroupChatNavigation {

    val groupSignalsDisposable = g.a.c0.a()

    override fun makeGroupCall2() {
        if (!interactor.isSubscribeActive()) {
            view.showAlertNeedBuySubscription()
            return
        }
        interactor.makeGroupCall()
                .v(g.a.k0.a.c())
                .subscribeCompletableDefault()
                .trackDisposable()
    }

    override fun onCallClick() {
        if (!interactor.isSubscribeActive()) {
            view.showAlertNeedBuySubscription()
            return
        }
        interactor.isGroupCallActive()
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y(GroupCallConsumer(this), log())
                .trackDisposable()
    }

    fun checkCallActiveState(thread: Int) {
        interactor.getGroupCallState()
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y({ callState ->
                    if (callState.isActive) {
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
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y({
                    view.changeMenuCallState(it.isActive)
                }, log())
                .trackDisposable()
    }

    internal fun checkMenuCallVisibility() {
        interactor.isGroupCallAvailable()
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y(BooleanConsumer(view), log())
                .trackDisposable()
    }

    fun initCallLength(time: Long) {
        interactor.signalMembersCount()
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y({ count ->
                    view.setActiveCallState(count, System.currentTimeMillis() - time)
                }, log())
                .trackDisposable()
    }

    internal fun initMenuCall() {
        checkMenuCallVisibility()
        checkMenuCallActive()
    }

    override fun createFileCallback(): StickerDownloader.DownloadListener =
            object : StickerDownloader.DownloadListener {
                override fun onSuccess(fileName: String) {
                    tryToSendVoiceMessage(fileName)
                }

                override fun onCancel() {
                    o.a.a.a("onCancel")
                }
            }

    internal fun initRole() {
        interactor.getRole()
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y({ role ->
                    setRoleInChat(role)
                    checkMenuCallVisibility()
                }, log())
                .trackDisposable()
    }

    override fun onJoinChat() {
        interactor.joinChat()
                .u { interactor.getMyRoleInChat() }
                .A(g.a.k0.a.b())
                .v(g.a.b0.c.a.a())
                .y({
                    setRoleInChat(it)
                }, log())
                .trackDisposable()
    }

    internal fun onLeaveChat(result: LeaveChatResult2) {
        when (result) {
            LeaveChatResult2.Ok -> {
                notificationProvider.onChatLeft(interactor.getChatId())
                view.closeView()
            }
            LeaveChatResult2.NetworkError -> view.showNetworkError()
            LeaveChatResult2.LastAdminError -> view.showLastAdminError()
            else -> view.showLeaveError()
        }
    }

    override fun onMenuCreated() {
        initRole()
        checkCallActiveState(1)
        interactor.signalChatInfo()
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y({ info ->
                    info.chatTypeProperties?.let {
                        view.showEncryptedState(it.encrypted)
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
            ChatMemberRole.PendingUser -> o.a.a.a("initRole PendingUser")
            ChatMemberRole.InvalidId -> o.a.a.b("initRole InvalidId")
        }
    }

    // thread: 0 = activity, 1 = menu, 2 = both
    internal fun showCallActiveState(thread: Int, time: Long = 0L) {
        if ((thread == 0 || thread == 2)) {
            initCallLength(time)
        }
        if (thread == 1 || thread == 2) {
            initMenuCall()
        }
    }

    internal fun showNormalState(thread: Int) {
        if ((thread == 0 || thread == 2)) {
            initMembersCount()
        }
        if (thread == 1 || thread == 2) {
            initMenuCall()
        }
    }

    override fun dismissPopup() {
        super.dismissPopup()
        view.onPopupDismissed()
    }

    override fun openCallScreen() {
        interactor.getChatName()
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y(ChatSubtitleConsumer(view), log())
                .trackDisposable()
    }

    override fun showMenu() {
        interactor.getChatName()
                .A(g.a.k0.a.b())
                .v(g.a.b0.c.a.a())
                .y(ChatTitleConsumer(view), log())
                .trackDisposable()
    }

    override fun onToolbarClick() {
        interactor.getGroupCallState()
                .u { it to interactor.getChatTypeInfo() }
                .A(g.a.k0.a.c())
                .v(g.a.b0.c.a.a())
                .y({ (callState, chatTypeInfo) ->
                    when {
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

    override fun connectSignalConnections() {
        super.connectSignalConnections()

        interactor.addMembersResult()
                .f0(g.a.k0.a.c())
                .W(g.a.b0.c.a.a())
                .b0({
                    initMembersCount()
                    initRole()
                    initMenuCall()
                }, log())
                .trackDisposable()

        interactor.updateMembersResult()
                .f0(g.a.k0.a.c())
                .W(g.a.b0.c.a.a())
                .b0({
                    initMembersCount()
                    initRole()
                    initMenuCall()
                }, log())
                .trackDisposable()

        interactor.removeMembersResult()
                .f0(g.a.k0.a.c())
                .W(g.a.b0.c.a.a())
                .b0({
                    initMembersCount()
                    initRole()
                    initMenuCall()
                }, log())
                .trackDisposable()

        interactor.groupCallStartedResult()
                .a0 {
                    showCallActiveState(2)
                }
                .trackDisposable()
        interactor.groupCallEndedResult()
                .a0 {
                    showNormalState(2)
                }
                .trackDisposable()

        interactor.onCloseGroup()
                .t(
                        { initRole() },
                        log()
                )
                .trackDisposable()

        interactor.onDeleteAndCloseGroup()
                .p(g.a.b0.c.a.a())
                .t(
                        { view.closeView() },
                        log()
                )
                .trackDisposable()

        interactor.onKickFromChat()
                .p(g.a.b0.c.a.a())
                .t(
                        { view.closeView() },
                        log()
                )
                .trackDisposable()
    }

    override fun initMembersCount() {
        interactor.signalMembersCount()
                .A(g.a.k0.a.b())
                .o {
                    interactor.getAccountOnlineStatus() == OnlineStatus.Online
                }
                .g(g.a.b0.c.a.a())
                .h(IntConsumer(view), log())
                .trackDisposable()
    }

    override fun onViewStopped() {
        super.onViewStopped()

        groupSignalsDisposable.d()
    }

    override fun showLeaveGroupConfirmation() {
        view.setCallButtonEnabled(interactor.isGroupChatEnabled())
    }

    override fun onViewResumed() {
        super<ChatPresenter>.onViewResumed()
        onMenuCreated()
        checkCallActiveState(0)
        val leaveDisposable = interactor.onLeaveGroup()
                .f0(g.a.k0.a.c())
                .W(g.a.b0.c.a.a())
                .b0({ onLeaveChat(it.result) }, log())
        g.a.j0.a.a(leaveDisposable, groupSignalsDisposable)
    }

    override fun showCloseGroupConfirmation() {
        interactor.onDeleteChat()
                .subscribeCompletableDefault()
                .trackDisposable()
    }
}
