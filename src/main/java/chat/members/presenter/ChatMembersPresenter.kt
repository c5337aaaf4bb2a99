/*
 * Implements ChatMembersInteractor on top of injected repositories, scoping many operations to the
 * chat id held by chatProfileRepository's selection. That id is re-read on each call and inside
 * each filter lambda, so a setChatId call retargets later requests and already subscribed filtered
 * streams. Member lists are rebuilt from member ids plus small avatars. Calls use a two-step
 * prepare-then-start sequence that hands the contact id over in callSingleEntity. Several signals
 * pass gateway streams straight through without chat filtering. All collaborators are lateinit
 * fields that must be injected before any member runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package chat.members.presenter

import app.base.BaseInteractor
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.create.ContactMoveEvent
import app.chat.create.SelectedPosition
import app.chat.create.UiEvent
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ChatMemberRole2
import app.chat.model.ChatType2
import app.chat.model.Member
import app.chat.model.OpenSingleChatError
import app.chat.model.OpenSingleChatResult2
import app.chat.result.CloseChatResult2
import app.chat.result.DeleteAndCloseChatResult
import app.chat.result.DeleteAndLeaveChatResult
import app.chat.result.LeaveChatResult2
import app.chat.signals.CanStartCall
import app.chat.signals.ContactBlocked
import app.chat.signals.SignalBase
import app.chat.signals.SignalChatAdminUpdated
import app.chat.signals.SignalChatDeleted
import app.chat.signals.SignalChatMembersUpdated
import app.chat.signals.SignalChatSetAdmin
import app.chat.signals.ActiveCall
import app.core.call.CallStore
import app.core.contact.CoreRequestResult
import app.prefs.AppSettings
import app.signal.call.SignalCallService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class ChatMembersPresenter : BaseInteractor(), ChatMembersInteractor {

    @Inject
    lateinit var chatRepository: MessengerGateway

    /**
     * Holds the selected chat id that chatId, setChatId and every chat filter below read.
     */
    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var coreStateRepository3: ContactRepository

    @Inject
    lateinit var callsRepository: SignalCallService

    @Inject
    lateinit var preferences: AppSettings

    /**
     * Carries the contact id from executePrepareCall2 to executeStartCall2 in its endTime field;
     * it is the only state those two methods share.
     */
    @Inject
    lateinit var callSingleEntity: CallStore

    // Логика работы с участниками чата

    override val chatId: Long
        get() = chatProfileRepository.getSelectedChatId()

    override fun setChatId(chatId: Long) {
        chatProfileRepository.setSelectedChatId(chatId)
    }

    /**
     * Read from the gateway on each access; signalMyContactId2 defers the same read into a Single.
     */
    override val myContactId : Long
        get() = chatRepository.getMyContactId()

    /**
     * Keeps only events equal to the selected chat id; the selection is read per event, so a later
     * setChatId changes what passes.
     */
    override fun signalRemoveMembersFromChat(): Observable<Long> {
        return chatRepository.observeChatRemovals()
            .filter { it == chatProfileRepository.getSelectedChatId() }
    }

    /**
     * Example: if the gateway returns ids [5, 7] for the selected chat, the result is two Members
     * built by toMember for 5 then 7, in that order; no ids give an empty list.
     */
    fun loadMembers(): List<Member> {
        val ids = chatRepository.getChatMemberIds(chatProfileRepository.getSelectedChatId())
        return ids.map { id -> toMember(id) }.toMutableList()
    }

    override fun getMembers() = loadMembers()

    /**
     * Two lookups: the selected chat's type, then getChatOrder for that type; checkChatMaxSize2
     * treats the result as the member limit.
     */
    override fun getMaxChatSize(): Int {
        return chatRepository.getChatOrder(
            chatRepository.getChatTypeInfo(chatProfileRepository.getSelectedChatId()).chatType
        )
    }

    override fun getMemberRole(memberId: Long): ChatMemberRole2 {
        val chatId = chatProfileRepository.getSelectedChatId()
        return chatRepository.getChatMember(chatId, memberId)
    }

    /**
     * Combines the contact's small avatar photo with the selected chat id and contact id into a
     * Member via the gateway; loadMembers calls it once per id, so each member costs one avatar
     * lookup.
     */
    fun toMember(id: Long): Member {
        val chatId = chatProfileRepository.getSelectedChatId()
        val profile = contactProfileRepository.getContactSmallAvatar(id)
        return chatRepository.createGroupChatWithAvatar(
            chatId = chatId,
            contactId = id,
            avatar = profile.photo
        )
    }

    override fun executeRemoveContact(contactId: Long): Completable {
        return chatRepository.deleteMessage(
            chatProfileRepository.getSelectedChatId(),
            contactId
        )
    }

    override fun signalKickUser2(): Observable<Long> {
        return chatRepository.observeDeletedChatIds()
            .filter { id -> id == chatProfileRepository.getSelectedChatId() }
    }

    /**
     * Bridges the gateway callback to a Single that emits when the callback runs; only onSuccess
     * is called, so every outcome arrives as the result value, with its type telling success from
     * error.
     */
    override fun requestOpenSingleChat(contactId: Long): Single<OpenSingleChatResult2> {
        return Single.create { subscriber ->
            chatRepository.requestOpenSingleChat(contactId) { result ->
                subscriber.onSuccess(result)
            }
        }
    }

    /**
     * Completes once the request is issued, before the callback runs. The contact id comes from
     * callSingleEntity.endTime, which executePrepareCall2 sets. On Ok the outgoing call starts for
     * the returned chat id; the three listed errors are only logged and never reach the
     * subscriber.
     */
    override fun executeStartCall2(): Completable {
        return Completable.fromCallable {
            chatRepository.requestOpenSingleChat(callSingleEntity.endTime) { result ->
                when (result.type) {
                    OpenSingleChatError.Ok -> {
                        val chatId = result.chatId
                        callsRepository.startOutgoingCall(chatId)
                    }
                    OpenSingleChatError.InvalidContactId,
                    OpenSingleChatError.NetworkError,
                    OpenSingleChatError.LocalDBError -> {
                        val error = IllegalArgumentException("executeStartCall ${result.type}")
                        Timber.e(error)
                    }
                }
            }
        }
    }

    override fun executeKickMember(memberId: Long): Completable {
        return chatRepository.addMemberToChat(
            chatProfileRepository.getSelectedChatId(),
            memberId
        )
    }

    /**
     * Runs on subscribe and passes the flag through unchanged, so true blocks and false unblocks
     * the contact.
     */
    override fun executeUnblockContact2(
        contactId: Long,
        blocked: Boolean,
    ): Completable {
        return Completable.fromCallable {
            contactProfileRepository.setContactBlocked(contactId, blocked)
        }
    }

    /**
     * Passed straight through from the gateway with no filtering by the selected chat, like the
     * other non-Long signals here.
     */
    override fun signalCallState(): Observable<SignalChatSetAdmin> {
        return chatRepository.observeChatUpdates()
    }

    override fun signalMyContactId2(): Single<Long> {
        return Single.fromCallable {
            chatRepository.getMyContactId()
        }
    }

    /**
     * Emits one list per subscription and completes; it does not follow later membership changes.
     */
    override fun signalChatMembersList2(): Observable<List<Member>> {
        return Observable.fromCallable {
            loadMembers()
        }
    }

    override fun signalCallInfo(): Observable<DeleteAndCloseChatResult> {
        return chatRepository.observeCallsUpdates()
    }

    /**
     * The chat id and the lookup are evaluated at subscription time, not when this method is
     * called.
     */
    override fun signalChatMemberRoleInChat2(contactId: Long): Single<ChatMemberRole2> {
        return Single.fromCallable {
            chatRepository.getChatMember(
                chatId = chatProfileRepository.getSelectedChatId(),
                contactId = contactId,
            )
        }
    }

    /**
     * Uses getChatMembersState, whereas signalMyRoleInChat2 asks getChatMember with the own
     * contact id.
     */
    override fun getMyChatRole(): ChatMemberRole2 {
        val chatId = chatProfileRepository.getSelectedChatId()
        return chatRepository.getChatMembersState(chatId)
    }

    override fun signalCallStateChanged(): Observable<DeleteAndLeaveChatResult> {
        return chatRepository.observeMessageReactions()
    }

    override fun signalCallEnded(): Observable<LeaveChatResult2> {
        return chatRepository.observeNetworkStates()
    }


    override fun getContactName3(contactId: Long): Single<CoreRequestResult<String>> {
        return Single.fromCallable {
            contactProfileRepository.getContactName(contactId)
        }
    }

    override fun signalContactStatus(): Observable<SignalChatAdminUpdated> {
        return chatRepository.observeUploadProgress()
    }

    /**
     * Example: with a limit of 10, 9 members give ContactMoveEvent(-1, 10), and 10 or more give
     * SelectedPosition(10); a limit of 0 always yields SelectedPosition.
     */
    override fun checkChatMaxSize2(): Single<UiEvent>{
        return Single.fromCallable {
            val maxSize = getMaxChatSize()
            val members = chatRepository.getChatMemberIds(chatProfileRepository.getSelectedChatId())

            if (members.size < maxSize) {
                ContactMoveEvent(-1, maxSize)
            } else {
                SelectedPosition(maxSize)
            }
        }
    }

    override fun signalChatInfoChanged(): Observable<CloseChatResult2> {
        return chatRepository.observeChatClosed()
    }

    /**
     * Same per-event selection filter as signalRemoveMembersFromChat, applied to the gateway's
     * online-users stream.
     */
    override fun signalChatClosedAndDeleted2(): Observable<Long> {
        return chatRepository.observeOnlineUsers()
            .filter { id ->
                id == chatProfileRepository.getSelectedChatId()
            }
    }

    override fun signalAddMembersToChat(): Observable<Long> {
        return chatRepository.observeReadChats()
            .filter { it == chatProfileRepository.getSelectedChatId() }
    }

    /**
     * The selected chat id is read once, when this method is called, so the stream stays on that
     * chat even if the selection changes later.
     */
    override fun signalMemberStatus(): Observable<SignalChatMembersUpdated> {
        return chatRepository.observeChatTyping(
            chatId = chatProfileRepository.getSelectedChatId(),
        )
    }

    /**
     * Order matters. The contact id is stored first, at subscription time, even when an active
     * call short-circuits. After that, an active call wins over the blocked check. Example: with
     * no active call and a blocked contact, the result is ContactBlocked carrying the contact's
     * display name.
     */
    override fun executePrepareCall2(contactId: Long): Single<SignalBase> {
        return Single.fromCallable {
            callSingleEntity.endTime = contactId
            if (preferences.isActiveCall) {
                // уже есть активный звонок
                ActiveCall
            } else {
                val contact = contactProfileRepository.getContactInfo(contactId)
                val name = contact.displayName
                if (contact.blocked) {
                    ContactBlocked(name)
                } else {
                    CanStartCall(name)
                }
            }
        }
    }

    override fun signalCallStatus(): Observable<SignalChatDeleted> {
        return chatRepository.observeChatList()
    }

    /**
     * Runs synchronously and hands the whole id list to the gateway for the selected chat in one
     * call.
     */
    override fun addMembers(contactIds: ArrayList<Long>) {
        val chatId = chatProfileRepository.getSelectedChatId()
        chatRepository.addMembersToChat(chatId, contactIds)
    }

    /**
     * Both the chat id and the own contact id are read at subscription time.
     */
    override fun signalMyRoleInChat2(): Single<ChatMemberRole2> {
        return Single.fromCallable {
            chatRepository.getChatMember(
                chatId = chatProfileRepository.getSelectedChatId(),
                contactId = chatRepository.getMyContactId(),
            )
        }
    }

    /**
     * Each matching event also sets preferences.chatId to -1 before reaching the subscriber, once
     * per subscribed chain that sees it.
     */
    override fun signalChatDeletedOnOtherDevice2(): Observable<ChatDeletedOnOtherDevice> {
        return chatRepository
            .observeChatEvents()
            .filter { chatDeletedOnOtherDevice ->
                chatDeletedOnOtherDevice.chatId == chatProfileRepository.getSelectedChatId()
            }.doOnNext {
                preferences.chatId = -1
            }
    }

}
