/*
 * Implements the group chat queries on top of ChatInteractor, using the repositories, chats,
 * gateway and config that the base class provides. Every query is tied to the current chat through
 * getChatId or getIdChat. Single.fromCallable and Completable.fromAction defer each lookup until
 * subscription, so the caller chooses the thread, as GroupCallConsumer does with
 * Schedulers.single(), and any exception thrown reaches onError.
 */
package app.chat.groupcall

import app.chat.model.ChatMemberRole2
import app.chat.presenter.ChatInteractor
import app.chat.result.LeaveChatResult
import app.di.factory.sync.Sized
import app.chat.model.ChatMemberRole
import app.chat.model.CoreChatTypeInfo
import com.taldanex.apigen.enums.GetChatResult
import com.taldanex.apigen.enums.OnlineStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GroupChatPresenter : ChatInteractor(), GroupChatInteractor {

    override fun onDeleteChat(): Completable {
        return chatRepository.hideChat(getIdChat())
    }

    /**
     * takeUntil passes ids up to and including the first one equal to this chat, then completes;
     * flatMapCompletable discards each value, so the result only marks that moment. With chat 9,
     * ids 5 then 9 complete after 9.
     */
    override fun onKickFromChat(): Completable =
        chatRepository
            .observeDeletedChatIds()
            .takeUntil {
                it == getIdChat()
            }
            .flatMapCompletable {
                Completable.complete()
            }

    /**
     * Injected; it must be set before isGroupChatEnabled runs, or the lateinit access throws.
     */
    @Inject
    lateinit var groupChatFeatureToggle: Sized

    /**
     * Enabled exactly when the injected Sized is not empty.
     */
    override fun isGroupChatEnabled(): Boolean {
        return !groupChatFeatureToggle.isEmpty
    }

    /**
     * Same pattern as onKickFromChat: completes on the first calls update whose chatId matches.
     */
    override fun onDeleteAndCloseGroup(): Completable =
        chatRepository
            .observeCallsUpdates()
            .takeUntil { deleteAndCloseGroupResult ->
                deleteAndCloseGroupResult.chatId == getIdChat()
            }
            .flatMapCompletable {
                Completable.complete()
            }

    /**
     * filter drops other chats first, so takeUntil stops at the first kept result, and at most one
     * LeaveChatResult is emitted before completion.
     */
    override fun onLeaveGroup(): Observable<LeaveChatResult> =
        chatRepository
            .observeNetworkStates()
            .filter { it.chatId == getIdChat() }
            .takeUntil { leaveGroupResult ->
                leaveGroupResult.chatId == getIdChat()
            }

    override fun onCloseGroup(): Completable =
        chatRepository
            .observeChatClosed()
            .takeUntil { closeGroupResult ->
                closeGroupResult.chatId == getIdChat()
            }
            .flatMapCompletable {
                Completable.complete()
            }

    override fun observeChatUpdates(): Single<ChatMemberRole2> {
        return chatRepository.getCurrentProfile()
    }


    override fun isSubscribeActive(): Boolean = isActive

    override fun makeGroupCall(): Completable = Completable.fromAction { callsRepository.startOutgoingCall(getChatId()) }

    /** a call of another chat goes on (this device takes one call at a time) */
    override fun hasAnotherCall(): Single<Boolean> = Single.fromCallable {
        // True if any listed chat other than this one has a group call; an empty list gives false.
        chats.getChatsListSync().any { it != getChatId() && gateway.callsManager.checkIfGroupCallExists(it) != null }
    }

    override fun isGroupCallActive(): Single<Boolean> = getGroupCallState().map { it.isActive }

    override fun getGroupCallState(): Single<TimedFlag> = Single.fromCallable {
        val since = gateway.callsManager.checkIfGroupCallExists(getChatId())
        // No call maps to TimedFlag(false, 0); an existing call whose time is 1234 maps to
        // TimedFlag(true, 1234).
        TimedFlag(since != null, since?.time ?: 0L)
    }

    /** a group call needs someone else in the group to call */
    override fun isGroupCallAvailable(): Single<Boolean> = Single.fromCallable {
        // Needs a member id different from my contact id and a member role. Ids [me] give false,
        // and the role check runs only after another member is found.
        chatRepository.getChatMemberIds(getChatId()).any { it != chatRepository.getMyContactId() } && isChatMember()
    }

    /**
     * Only Admin and User count as members; every other role is excluded.
     */
    private fun isChatMember(): Boolean = getMyRoleInChat().let { it == ChatMemberRole.Admin || it == ChatMemberRole.User }

    // the core lists the other members; this account counts while it is in the group
    override fun signalMembersCount(): Single<Int> =
        Single.fromCallable { chatRepository.getChatMemberIds(getChatId()).size + if (isChatMember()) 1 else 0 }

    override fun getRole(): Single<ChatMemberRole> = Single.fromCallable { getMyRoleInChat() }

    /**
     * Succeeds once the join callback fires; any result other than GetChatResult.Ok becomes false,
     * not an error.
     */
    override fun joinChat(): Single<Boolean> = Single.create { emitter ->
        chats.requestJoinChatByChatId(getChatId()) { result, _ -> emitter.onSuccess(result == GetChatResult.Ok) }
    }

    override fun getMyRoleInChat(): ChatMemberRole = config

    override fun getChatName(): Single<String> = Single.fromCallable { chatProfileRepository.getChatName(getChatId()) }

    override fun signalChatInfo(): Single<CoreChatTypeInfo> = Single.fromCallable { getChatTypeInfo() }

    override fun getChatTypeInfo(): CoreChatTypeInfo = chatRepository.getChatTypeInfo(getChatId())

    /**
     * map runs before filter, so the comparison uses the mapped chat id; the call-start and
     * call-end streams below follow the same shape.
     */
    override fun addMembersResult(): Observable<Long> = chats.rx_addMembersToChat().map { it.chatId }.filter { it == getChatId() }

    override fun updateMembersResult(): Observable<Long> = chats.rx_chatMembersUpdated().map { it.chatId }.filter { it == getChatId() }

    override fun removeMembersResult(): Observable<Long> = chats.rx_removeMembersFromChat().map { it.chatId }.filter { it == getChatId() }

    override fun groupCallStartedResult(): Observable<Long> =
        gateway.callsManager.rx_groupCallStarted().map { it.chatId }.filter { it == getChatId() }

    override fun groupCallEndedResult(): Observable<Long> =
        gateway.callsManager.rx_groupCallEnded().map { it.chatId }.filter { it == getChatId() }

    override fun getAccountOnlineStatus(): OnlineStatus = gateway.serviceInfoManager.accountOnlineStatus

    /**
     * Removes the chat from the list, a different repository call from the hideChat used by
     * onDeleteChat.
     */
    override fun deleteGroupChat(): Completable = Completable.fromAction { chatRepository.removeChatFromList(getChatId()) }
}
