/*
 * Declares the data operations behind the chat members screen, scoped to one selected chat whose
 * id is read through chatId and changed through setChatId. Plain members return values at once,
 * while the Rx-typed members hand back Single, Completable or Observable streams for the caller to
 * subscribe to. The default members at the end are one-line aliases that forward to the abstract
 * members above. An implementation therefore needs to supply only the abstract ones, and both
 * names reach the same code. ChatMembersPresenter below is the implementation in this document.
 */
package chat.members.presenter

import app.base.Interactor
import app.chat.create.UiEvent
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ChatMemberRole2
import app.chat.model.Member
import app.chat.model.OpenSingleChatResult2
import app.chat.result.CloseChatResult2
import app.chat.result.DeleteAndCloseChatResult
import app.chat.result.DeleteAndLeaveChatResult
import app.chat.result.LeaveChatResult2
import app.chat.signals.SignalBase
import app.chat.signals.SignalChatAdminUpdated
import app.chat.signals.SignalChatDeleted
import app.chat.signals.SignalChatMembersUpdated
import app.chat.signals.SignalChatSetAdmin
import app.core.contact.CoreRequestResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ChatMembersInteractor : Interactor {

    /**
     * ChatMembersPresenter reads this from shared selection state on every access, so it follows
     * the latest setChatId call.
     */
    val chatId: Long

    val myContactId: Long

    // Логика работы с участниками чата

    fun signalRemoveMembersFromChat(): Observable<Long>

    /**
     * Changes the chat that every chat-scoped member, including the filtered signals, acts on from
     * then on.
     */
    fun setChatId(chatId: Long)

    /**
     * ChatMembersPresenter rebuilds the list on every call; signalChatMembersList2 wraps the same
     * loading in a single-emission Observable.
     */
    fun getMembers(): List<Member>

    fun getMemberRole(memberId: Long): ChatMemberRole2

    fun signalKickUser2(): Observable<Long>

    fun executeKickMember(memberId: Long): Completable

    // Работа с контактами и звонками

    fun requestOpenSingleChat(contactId: Long): Single<OpenSingleChatResult2>

    fun executeRemoveContact(contactId: Long): Completable

    fun signalCallState(): Observable<SignalChatSetAdmin>

    fun signalCallInfo(): Observable<DeleteAndCloseChatResult>

    /**
     * ChatMembersPresenter also stores contactId here for the later executeStartCall2, which takes
     * no id, so this must run first.
     */
    fun executePrepareCall2(contactId: Long): Single<SignalBase>

    fun signalMyContactId2(): Single<Long>

    fun signalChatMembersList2(): Observable<List<Member>>

    fun signalChatMemberRoleInChat2(contactId: Long): Single<ChatMemberRole2>

    fun executeUnblockContact2(contactId: Long, blocked: Boolean): Completable

    /**
     * Uses the contact id saved by executePrepareCall2; without a prior prepare it uses whatever
     * id was stored last.
     */
    fun executeStartCall2(): Completable

    fun signalCallStateChanged(): Observable<DeleteAndLeaveChatResult>

    fun signalCallEnded(): Observable<LeaveChatResult2>

    fun getContactName3(contactId: Long): Single<CoreRequestResult<String>>

    fun signalContactStatus(): Observable<SignalChatAdminUpdated>

    fun signalMyRoleInChat2(): Single<ChatMemberRole2>

    fun signalChatDeletedOnOtherDevice2(): Observable<ChatDeletedOnOtherDevice>

    // Логика работы с чатами

    fun signalChatInfoChanged(): Observable<CloseChatResult2>

    fun signalChatClosedAndDeleted2(): Observable<Long>

    /**
     * Compares the selected chat's member count with getMaxChatSize and returns a UiEvent telling
     * whether more members fit.
     */
    fun checkChatMaxSize2(): Single<UiEvent>

    fun signalAddMembersToChat(): Observable<Long>

    fun signalMemberStatus(): Observable<SignalChatMembersUpdated>

    fun signalCallStatus(): Observable<SignalChatDeleted>

    /**
     * Adds the given contacts to the currently selected chat; selectContacts forwards here.
     */
    fun addMembers(contactIds: ArrayList<Long>)

    fun getMaxChatSize(): Int

    fun getMyChatRole(): ChatMemberRole2

    // The presenter's names for the members above
    fun signalMyContactId() = signalMyContactId2()
    /**
     * This and signalChatMemberRoleInChat end in the same role lookup for the selected chat; this
     * one runs on the calling thread, the other defers it into a Single.
     */
    fun getChatMemberRoleInChat(contactId: Long) = getMemberRole(contactId)
    fun signalMyRoleInChat() = signalMyRoleInChat2()
    fun kickFromChat() = signalKickUser2()
    fun signalChatClosedAndDeleted() = signalChatClosedAndDeleted2()
    fun chatDeletedOnOtherDevice() = signalChatDeletedOnOtherDevice2()
    fun signalChatMemberRoleInChat(contactId: Long) = signalChatMemberRoleInChat2(contactId)
    fun requestAddAdmin(memberId: Long) = executeRemoveContact(memberId)
    fun requestRemoveAdmin(memberId: Long) = executeKickMember(memberId)
    fun getContactName(contactId: Long) = getContactName3(contactId)
    fun executeOpenSingleChat(contactId: Long) = requestOpenSingleChat(contactId)
    fun selectContacts(contactIds: ArrayList<Long>) = addMembers(contactIds)
    fun startCall() = executeStartCall2()
    fun executePrepareCall(contactId: Long) = executePrepareCall2(contactId)
    fun executeUnblockContact(contactId: Long, blocked: Boolean) = executeUnblockContact2(contactId, blocked)
    fun checkChatMaxSize() = checkChatMaxSize2()
    /**
     * Forwards to setChatId, so the argument becomes the selected chat id for every later call.
     */
    fun showContact(chatId: Long) = setChatId(chatId)
    fun signalChatMembersList() = signalChatMembersList2()
    fun getMaxGroupSize() = getMaxChatSize()
    fun addMembersToChat() = signalAddMembersToChat()
    fun removeMembersFromChat() = signalRemoveMembersFromChat()
    fun chatMembersUpdated() = signalMemberStatus()
    fun leaveChatResult() = signalCallEnded()
    fun deleteAndLeaveChatResult() = signalCallStateChanged()
    fun closeChatResult() = signalChatInfoChanged()
    fun deleteAndCloseChatResult() = signalCallInfo()
    fun deleteChatResult() = signalCallStatus()
    fun getMyRoleInChat() = getMyChatRole()
    fun getChatMembersList() = getMembers()
    fun signalSetAdminResult() = signalContactStatus()
    fun signalSetChatAdmin() = signalCallState()

}
