/*
 * Drives a chat's member-list screen by subscribing to reactive streams from the interactor, doing
 * role, member and size lookups off the main thread, and switching to the Android main thread
 * before touching the view. Subscriptions follow the resumed state: onViewResumed loads the member
 * list, wires every chat-event signal and keeps the admin-only add button in step, while
 * onViewPaused ends them through disposeAll. User actions from the view and bottom sheet arrive
 * through the contract and listener overrides, and each starts a one-shot request whose result
 * picks a dialog, alert or navigation. Successful leave, close or delete outcomes cancel the
 * chat's notification before returning to the chat list.
 */
package chat.members.presenter

import app.base.BasePresenter
import app.chat.create.ErrorSizeResult
import app.chat.create.SuccessResult
import app.chat.model.ChatMemberRole
import app.chat.model.ChatOperationResult
import app.chat.model.LeaveChat
import app.chat.model.OpenSingleChatType
import app.chat.signals.ActiveCall
import app.chat.signals.CanStartCall
import app.chat.signals.ChatDeleteResult
import app.chat.signals.ContactBlocked
import app.core.contact.CoreRequestResultType
import app.chat.results.CloseChat
import app.notification.AppNotifier
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChatMembersPresenter2() :
    BasePresenter<ChatMembersView, ChatMembersInteractor>(), ChatMembersPresenterContract, MemberBottomSheetListener
{
    // Must be assigned before any leave, close or delete result succeeds, because
    // cancelChatNotification reads it and a lateinit property that was never set throws on access.
    lateinit var notificationProvider: AppNotifier

    // Each of these three calls registers its streams with autoDispose, and onViewPaused tears
    // them down, so the whole set is built again on every resume.
    override fun onViewResumed()
    {
        initMembers()
        connectSignals()
        onMenuInitialized()
    }

    override fun onViewPaused()
    {
        // Ends the subscriptions registered with autoDispose so that no view callback runs while
        // the screen is paused.
        disposeAll()
    }

    override fun onViewInitialized()
    {
        // The role lookup runs inside map, so it happens on the io scheduler; showAddMembersButton
        // then hides the button for every result except Admin, including a null role.
        interactor.signalMyContactId().map { interactor.getChatMemberRoleInChat(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showAddMembersButton(it) }, Timber::e)
                .autoDispose()
    }

    // Follows the role signal itself rather than a one-off lookup, so the button is shown or
    // hidden again whenever my role changes; only Admin shows it.
    private fun onMenuInitialized()
    {
        val disposable = interactor.signalMyRoleInChat()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it == ChatMemberRole.Admin) view.showAddMembersButton() else view.hideAddMembersButton() }, Timber::e)
        disposable.autoDispose()
    }

    // When the interactor reports that the user was removed from the chat, the screen closes.
    private fun setKickFromChat()
    {
        val disposable = interactor.kickFromChat().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.closeView() }, Timber::e)
        disposable.autoDispose()
    }

    // Shows an alert when the chat is reported as closed and deleted; leaving the screen is then
    // up to the view.
    private fun setChatClosedAndDeleted()
    {
        val disposable = interactor.signalChatClosedAndDeleted().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showAlertChatClosedAndDeleted() }, Timber::e)
        disposable.autoDispose()
    }

    // A deletion made on another device sends the user straight back to the chat list.
    private fun setChatDeletedOnOtherDevice()
    {
        val disposable = interactor.chatDeletedOnOtherDevice().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.navigateToChatList() }, Timber::e)
        disposable.autoDispose()
    }

    // The when covers every ChatMemberRole value plus null, and only Admin shows the button.
    private fun showAddMembersButton(myRole: ChatMemberRole?)
    {
        when (myRole)
        {
            ChatMemberRole.Admin -> view.showAddMembersButton()

            ChatMemberRole.User, ChatMemberRole.NotJoinedUser,
            ChatMemberRole.Excluded, ChatMemberRole.PendingUser,
            ChatMemberRole.InvalidId, null -> view.hideAddMembersButton()
        }
    }

    // Ok cancels the notification for the current chat id before navigating; any other value shows
    // its enum name as a toast and keeps the screen open.
    private fun onDeleteAndCloseChat(result: CloseChat)
    {
        if (result == CloseChat.Ok)
        {
            cancelChatNotification(interactor.getChatId())
            view.navigateToChatList()
        }
        else view.showToast(result.name)
    }

    // Same handling as onDeleteAndCloseChat, applied to ChatDeleteResult values.
    private fun onDeleteChat(result: ChatDeleteResult)
    {
        if (result == ChatDeleteResult.Ok)
        {
            cancelChatNotification(interactor.getChatId())
            view.navigateToChatList()
        } else view.showToast(result.name)
    }

    // Requests the member's role for memberId, but the emitted value is discarded and only a debug
    // line is logged.
    override fun onMemberUnblocked(memberId: Long)
    {
        interactor.signalChatMemberRoleInChat(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Timber.d("onResendInviteClicked") }, Timber::e)
                .autoDispose()
    }

    // Sends an add-admin request for memberId; this method makes no view change, because the
    // outcome reaches the screen through the set-admin result and role-change streams wired in
    // connectSignals.
    override fun onMemberAdded(memberId: Long)
    {
        interactor.requestAddAdmin(memberId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
                .autoDispose()
    }

    // The confirmation dialog opens only when the name lookup returns Ok; any other result type
    // does nothing visible, and an error is only logged.
    override fun onDeleteClick(contactId: Long)
    {
        val disposable = interactor.getContactName(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it.type == CoreRequestResultType.Ok)
                                view.showConfirmDeleteDialog(it.result, contactId)
                        }, Timber::e)
        disposable.autoDispose()
    }

    // The loading screen appears on subscribe and is hidden on both the success path and the error
    // path, so it is never left up; Ok opens the returned chat id and the other three types each
    // show their own alert.
    override fun onWriteClick(contactId: Long)
    {
        val disposable = interactor.executeOpenSingleChat(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoadingScreen() }
                .doOnError { view.hideLoadingScreen() }
                .subscribe(
                        {
                            view.hideLoadingScreen()
                            when (it.type)
                            {
                                OpenSingleChatType.Ok -> view.navigateToChat(it.chatId)
                                OpenSingleChatType.InvalidContactId -> view.showInvalidContactIdAlert()
                                OpenSingleChatType.NetworkError -> view.showNetworkErrorAlert()
                                OpenSingleChatType.LocalDBError -> view.showLocalDBErrorAlert()
                            }
                        }, Timber::e)
        disposable.autoDispose()
    }
    // Issues a remove-admin request for memberId; as with onMemberAdded, the view is updated only
    // through the admin signals in connectSignals.
    override fun navigateToChat(memberId: Long)
    {
        val disposable = interactor.requestRemoveAdmin(memberId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        disposable.autoDispose()
    }

    // Each emission of my role is paired with my contact id and the tapped contact's role,
    // computed on io, and the resulting Triple is handed to MemberRoleMapper together with this
    // presenter.
    override fun onMembersChannelClick(contactId: Long)
    {
        val disposable = interactor.signalMyRoleInChat()
                .map { myRole -> Triple(interactor.getMyContactId(), myRole, interactor.getChatMemberRoleInChat(contactId)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MemberRoleMapper(contactId, this), Timber::e)
        disposable.autoDispose()
    }

    // Stores a one-element selection holding only this member in the interactor before the view
    // opens the call screen.
    override fun openCallScreen(memberId: Long)
    {
        interactor.selectContacts(arrayListOf(memberId))
        view.openCallScreen()
    }

    // No schedulers are set here, so the completable runs on whatever thread startCall's source
    // uses.
    override fun startCall()
    {
        interactor.startCall().subscribeCompletable().autoDispose()
    }

    // Uses the same name lookup as onDeleteClick, but confirms removing admin rights instead of
    // removing the member.
    override fun onMemberBlocked(contactId: Long)
    {
        val disposable = interactor.getContactName(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it.type == CoreRequestResultType.Ok)
                                view.showConfirmDeleteAdminDialog(it.result, contactId)
                        },
                        Timber::e)
        disposable.autoDispose()
    }

    // Every value of my contact id is handed, together with the tapped contactId, to
    // ChatIdChangeHandler.
    override fun onViewInfoClick(contactId: Long)
    {
        val disposable = interactor.signalMyContactId()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatIdChangeHandler(contactId, this), Timber::e)
        disposable.autoDispose()
    }

    // An ongoing call blocks a new one, a blocked contact gets an unblock prompt that carries
    // contactId for the follow-up, and a callable contact gets the call dialog; any other state is
    // ignored.
    override fun onCallClick(contactId: Long)
    {
        val disposable = interactor.executePrepareCall(contactId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    when(state)
                    {
                        is ActiveCall -> view.showAnotherCallMessage()
                        is ContactBlocked -> view.showUnblockBeforeCallDialog(state.contactName, contactId)
                        is CanStartCall -> view.showCallDialog(state.contactName)
                        else -> {}
                    }
                }, Timber::e)
        disposable.autoDispose()
    }

    // Unblocks memberId with the flag set to false; this method does not update the view.
    override fun openChatWithContact(memberId: Long)
    {
        val disposable = interactor.executeUnblockContact(memberId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        disposable.autoDispose()
    }

    // ErrorSizeResult carries the limit that is shown to the user, and SuccessResult opens member
    // selection for the current chat id.
    override fun onAddMembersClick()
    {
        val disposable = interactor.checkChatMaxSize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            when(it)
                            {
                                is ErrorSizeResult -> view.showMaxGroupSizeMessage(it.value)
                                is SuccessResult -> view.navigateToSelectMembers(interactor.getChatId())
                            }
                        }, Timber::e)
        disposable.autoDispose()
    }

    // Navigates to the chat list; no alert is shown here.
    override fun showAlert()
    {
        view.navigateToChatList()
    }

    // Delegates entirely to the interactor, with no view call.
    override fun showContact(memberId: Long)
    {
        interactor.showContact(memberId)
    }

    override fun closeScreen()
    {
        view.requestRecordAudioPermission()
    }

    // Each member-list emission is paired with the size limit on io, so the count shows list size
    // against the limit; for example, 7 members with a limit of 50 gives
    // showSelectedMembersCount(7, 50).
    private fun initMembers()
    {
        val disposable = interactor.signalChatMembersList().subscribeOn(Schedulers.io())
                .map { it to interactor.getMaxGroupSize() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (allMembers, maxGroupSize) ->
                    view.showMembers(allMembers)
                    view.showSelectedMembersCount(allMembers.size, maxGroupSize)
                }, Timber::e)
        disposable.autoDispose()
    }

    // Registers every chat-event stream; each one reads its data off the main thread and updates
    // the view on AndroidSchedulers.mainThread().
    private fun connectSignals()
    {
        // concatMap waits for each inner member-list stream to complete before it handles the next
        // add event, so the events are processed strictly in order.
        interactor.addMembersToChat().subscribeOn(Schedulers.io())
                .concatMap { interactor.signalChatMembersList() }
                .map { it to interactor.getMaxGroupSize() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (allMembers, maxGroupSize) ->
                    view.showMembers(allMembers)
                    view.showSelectedMembersCount(allMembers.size, maxGroupSize)
                }, Timber::e)
                .autoDispose()

        // doOnNext reacts to every leave result on the main thread first, and the stream then
        // continues so that the refresh after a failed leave can run.
        interactor.leaveChatResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it.result)
                    {
                        // The notification is cancelled before navigation, while
                        // interactor.getChatId() still names the chat that was left.
                        LeaveChat.Ok -> { cancelChatNotification(interactor.getChatId()); view.navigateToChatList() }

                        LeaveChat.NotForSingleChat,
                        LeaveChat.InvalidId,
                        LeaveChat.UnknownError,
                        LeaveChat.NetworkError -> view.showUnknownErrorAlert()

                        // Gets its own message, separate from the generic error alert used for the
                        // other failure results.
                        LeaveChat.LastAdminError -> view.showLastAdminError()
                    }
                }
                // An admin who failed to leave stays in the chat and gets a refreshed member count
                .observeOn(Schedulers.io())
                .filter { it.result != LeaveChat.Ok }
                .map { interactor.getMyRoleInChat() }
                .filter { it == ChatMemberRole.Admin }
                .map { interactor.getChatMembersList() to interactor.getMaxGroupSize() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (allMembers, maxGroupSize) -> view.showSelectedMembersCount(allMembers.size, maxGroupSize) }, Timber::e)
                .autoDispose()

        // Uses LeaveChat values: Ok clears the notification and leaves the screen, and any other
        // value shows its enum name as a toast.
        interactor.deleteAndLeaveChatResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.result == LeaveChat.Ok)
                    {
                        cancelChatNotification(interactor.getChatId())
                        view.navigateToChatList()
                    }
                    else view.showToast(it.result.name)
                }, Timber::e)
                .autoDispose()

        // On Ok the add button is hidden before the view navigates away.
        interactor.closeChatResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.result == CloseChat.Ok)
                    {
                        cancelChatNotification(interactor.getChatId())
                        view.hideAddMembersButton()
                        view.navigateToChatList()
                    }
                    else view.showToast(it.result.name)
                }, Timber::e)
                .autoDispose()

        interactor.deleteAndCloseChatResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDeleteAndCloseChat(it.result) }, Timber::e)
                .autoDispose()

        interactor.deleteChatResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDeleteChat(it.result) }, Timber::e)
                .autoDispose()

        // map sits upstream of subscribeOn, so the role, list and size reads run on whichever
        // thread chatMembersUpdated emits on; subscribeOn(io) moves only the subscription.
        interactor.chatMembersUpdated().map { Triple(interactor.getMyRoleInChat(), interactor.getChatMembersList(), interactor.getMaxGroupSize()) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (myRole, members, maxSize) -> view.showMembers(members); view.showSelectedMembersCount(members.size, maxSize); showAddMembersButton(myRole) }, Timber::e)
                .autoDispose()

        // Uses the same refresh as member updates: the member list, the count against the limit,
        // and the add button for my current role.
        interactor.removeMembersFromChat().map { Triple(interactor.getMyRoleInChat(), interactor.getChatMembersList(), interactor.getMaxGroupSize()) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (myRole, members, maxSize) -> view.showMembers(members); view.showSelectedMembersCount(members.size, maxSize); showAddMembersButton(myRole) }, Timber::e)
                .autoDispose()

        // Each add event therefore drives both this refresh and the concatMap stream registered at
        // the start of connectSignals.
        interactor.addMembersToChat().map { Triple(interactor.getMyRoleInChat(), interactor.getChatMembersList(), interactor.getMaxGroupSize()) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (myRole, members, maxSize) -> view.showMembers(members); view.showSelectedMembersCount(members.size, maxSize); showAddMembersButton(myRole) }, Timber::e)
                .autoDispose()

        // Each set-admin result is mapped to a log line, a generic alert or a network alert by
        // handleSetAdminResult.
        interactor.signalSetAdminResult().subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleSetAdminResult(it.result) }, Timber::e)
                .autoDispose()

        // The message is picked from the new role on the main thread, after which the role, list
        // and size are re-read on io for a full refresh.
        interactor.signalSetChatAdmin().subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it.newRole)
                    {
                        ChatMemberRole.Admin -> view.showAdminAddedMessage()
                        ChatMemberRole.User, ChatMemberRole.NotJoinedUser,
                        ChatMemberRole.Excluded, ChatMemberRole.PendingUser -> view.showAdminDeletedMessage()
                        // InvalidId is only logged, but the refresh below still runs for it.
                        ChatMemberRole.InvalidId -> Timber.e("Error signalSetChatAdmin, new role: ${it.newRole}")
                    }
                }
                .observeOn(Schedulers.io())
                .map { Triple(interactor.getMyRoleInChat(), interactor.getChatMembersList(), interactor.getMaxGroupSize()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (myRole, members, maxSize) -> view.showMembers(members); view.showSelectedMembersCount(members.size, maxSize); showAddMembersButton(myRole) }, Timber::e)
                .autoDispose()

        // Each of these registers its own disposable, so all three are also ended by onViewPaused.
        setChatDeletedOnOtherDevice()
        setChatClosedAndDeleted()
        setKickFromChat()
    }

    // Only Ok stays silent and NetworkError has its own alert; every other value, including
    // Pending, shows the generic error alert.
    private fun handleSetAdminResult(result: ChatOperationResult)
    {
        when (result)
        {
            ChatOperationResult.Ok -> Timber.d("SetAdminResult.Ok")

            ChatOperationResult.Pending,
            ChatOperationResult.NotForSingleChat,
            ChatOperationResult.InvalidChatId,
            ChatOperationResult.InvalidContactId,
            ChatOperationResult.InsufficientPrivileges,
            ChatOperationResult.WrongCurrentRole,
            ChatOperationResult.UnknownError -> view.showUnknownErrorAlert()

            ChatOperationResult.NetworkError -> view.showNetworkErrorAlert()
        }
    }

    // Requires notificationProvider to be set; all three success paths that close the chat go
    // through this method.
    private fun cancelChatNotification(chatId: Long)
    {
        notificationProvider.cancelChatById(chatId)
    }
}
