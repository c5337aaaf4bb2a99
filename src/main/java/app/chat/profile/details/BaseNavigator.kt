/*
 * Contract for the chat profile interactor, implemented by BaseChannelScreen. Observable members
 * deliver event streams, Single members do one-shot reads, and Completable members perform actions
 * with no result. getMembers, getChatId, getChatMemberRole, getCurrentChatMemberRole, setChatId
 * and setShareState are plain synchronous calls. setChatId selects the chat that the chat-scoped
 * members act on, so it comes before them.
 */
package app.chat.profile.details

import android.graphics.Bitmap
import app.audio.share.ChatShareState
import app.base.Interactor
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ChatMemberRole2
import app.chat.model.JoinChatResult
import app.chat.model.Member
import app.chat.result.CloseChatResult2
import app.chat.result.DeleteAndCloseChatResult
import app.chat.result.DeleteAndLeaveChatResult
import app.chat.result.LeaveChatResult2
import app.chat.signals.SignalChatAdminUpdated
import app.chat.signals.SignalChatAvatarChanged
import app.chat.signals.SignalChatDeleted
import app.chat.signals.SignalChatMembersUpdated
import app.core.chatlink.RequestChatUrl
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BaseNavigator : Interactor {
    fun removeMembersFromChat(): Observable<Long>
    fun markAsRead(): Completable
    fun signalChatMuteChanged(): Observable<Boolean>
    fun observeChatIdChanges(): Observable<Long>
    fun setChatMuted(isChatMuted: Boolean): Completable
    /**
     * Succeeds with OK or ALREADY_MEMBER; any other outcome arrives as a JoinChatException error,
     * not as an emitted value.
     */
    fun joinChat(): Single<JoinChatResult>
    fun kickFromChat(): Observable<Long>
    /**
     * Synchronous counterpart of signalChatMembersList, which returns the same list from a
     * deferred Observable.
     */
    fun getMembers(): List<Member>
    fun setShareState(state: ChatShareState)
    fun observeChatIdUpdates(): Observable<Long>
    fun clearChatNotifications(): Completable
    fun signalSetChatAdmin(): Observable<ChatMemberRole2>
    fun signalMyContactId(): Single<Long>
    fun signalChatMembersList(): Observable<List<Member>>
    fun signalDeleteAndCloseChat(): Observable<DeleteAndCloseChatResult>
    /**
     * Sets the value that getChatId returns.
     */
    fun setChatId(chatId: Long)
    fun signalDeleteAndLeaveChat(): Observable<DeleteAndLeaveChatResult>
    fun getChatId(): Long
    fun signalLeaveChat(): Observable<LeaveChatResult2>
    fun signalChatAdminUpdated(): Observable<SignalChatAdminUpdated>
    fun getChatName(): Observable<String>
    fun getChatMuted(): Single<Boolean>
    fun signalCloseChat(): Observable<CloseChatResult2>
    fun signalChatClosedAndDeleted(): Observable<Long>
    fun addMembersToChat(): Observable<Long>
    fun signalChatMembersUpdated(): Observable<SignalChatMembersUpdated>
    /**
     * Role of the given contact in the selected chat; getCurrentChatMemberRole takes no contact
     * id.
     */
    fun getChatMemberRole(contactId: Long): ChatMemberRole2
    fun observeChatAvatar(): Observable<Bitmap>
    fun signalChatDeleted(): Observable<SignalChatDeleted>
    fun signalMyRoleInChat(): Single<ChatMemberRole2>
    fun getChatUrl(): Single<RequestChatUrl>
    /**
     * In BaseChannelScreen, each matching event also sets the stored preference chatId to -1L.
     */
    fun chatDeletedOnOtherDevice(): Observable<ChatDeletedOnOtherDevice>
    fun signalChatAvatarChanged(): Observable<SignalChatAvatarChanged>
    fun getCurrentChatMemberRole(): ChatMemberRole2
    fun requestLeaveChat(): Completable

}
