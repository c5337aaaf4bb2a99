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

    val chatId: Long

    val myContactId: Long

    // Логика работы с участниками чата

    fun signalRemoveMembersFromChat(): Observable<Long>

    fun setChatId(chatId: Long)

    fun getMembers(): List<Member>

    fun getMemberRole(memberId: Long): ChatMemberRole2

    fun signalKickUser2(): Observable<Long>

    fun executeKickMember(memberId: Long): Completable

    // Работа с контактами и звонками

    fun requestOpenSingleChat(contactId: Long): Single<OpenSingleChatResult2>

    fun executeRemoveContact(contactId: Long): Completable

    fun signalCallState(): Observable<SignalChatSetAdmin>

    fun signalCallInfo(): Observable<DeleteAndCloseChatResult>

    fun executePrepareCall2(contactId: Long): Single<SignalBase>

    fun signalMyContactId2(): Single<Long>

    fun signalChatMembersList2(): Observable<List<Member>>

    fun signalChatMemberRoleInChat2(contactId: Long): Single<ChatMemberRole2>

    fun executeUnblockContact2(contactId: Long, blocked: Boolean): Completable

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

    fun checkChatMaxSize2(): Single<UiEvent>

    fun signalAddMembersToChat(): Observable<Long>

    fun signalMemberStatus(): Observable<SignalChatMembersUpdated>

    fun signalCallStatus(): Observable<SignalChatDeleted>

    fun addMembers(contactIds: ArrayList<Long>)

    fun getMaxChatSize(): Int

    fun getMyChatRole(): ChatMemberRole2

}
