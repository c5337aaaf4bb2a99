package app.chats.list

import app.base.Interactor
import app.chat.message.ChatListItem
import app.chat.model.ChatListModel
import app.chat.model.CoreChatType
import app.chat.model.DeleteMessagesResult
import app.chat.result.ChatCreatedResult
import app.chat.result.CloseChatResult
import app.chat.result.DeleteAndCloseChatResult
import app.chat.result.DeleteAndLeaveChatResult
import app.chat.result.LeaveChatResult
import app.chat.result.SingleChatCreated
import app.chat.signals.AccountState
import app.chat.signals.SignalChatDeleted
import app.chat.model.ChatMemberRole
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Chats of the chat list screen: their items, states and the signals that change them
 */
interface ChatListRepositoryApi : Interactor {

    fun isAuthorized(): Boolean

    fun getChatItems(): Single<MutableList<ChatListItem>>

    fun setMuteChat(chatId: Long, isMute: Boolean): Single<Boolean>

    fun pinChat(chatId: Long): Completable

    fun muteChat(chatId: Long): Completable

    fun unblockChat(chatId: Long): Completable

    fun blockChat(chatId: Long): Completable

    fun signalChatType(chatId: Long): Single<CoreChatType>

    fun clearMessages(chatId: Long): Completable

    fun updateChatAvatar(chatId: Long): Completable

    fun clearChatUnreadMessageCount(chatId: Long): Completable

    fun deleteChat(chatId: Long): Completable

    fun signalLastMessageChanged(): Observable<ChatListItem>

    fun removeChatFromCache(chatId: Long)

    fun getChatUnreadMessageCount(chatId: Long): Single<Int>

    fun signalChatMuteChanged(): Observable<Long>

    fun updateConnectionState(): Observable<ChatCreatedResult>

    fun lastMessageResult(): Observable<ChatListItem>

    fun deleteChats(): Observable<DeleteAndCloseChatResult>

    fun setMessageRead(): Observable<DeleteAndLeaveChatResult>

    fun signalChatNameUpdate(): Observable<Long>

    fun signalChatAvatarUpdate(): Observable<Long>

    fun clearHistory(): Observable<DeleteMessagesResult>

    fun leaveChatResult(): Observable<LeaveChatResult>

    fun groupCallStarted(): Observable<ChatListItem>

    fun getMarkedNotification(): Observable<SingleChatCreated>

    fun getPinNotification(): Observable<Long>

    fun groupCallEnded(): Observable<ChatListItem>

    fun getRemoveChatFromWork(): Observable<CloseChatResult>

    fun getChatByPhoneNumber(): Observable<Long>

    fun getChatTypeById(chatId: Long): CoreChatType

    fun getMyRoleInChat(chatId: Long): Single<ChatMemberRole>

    fun getConnectionStateAccount(): Flow<AccountState>

    fun addMessageResult(): Observable<Pair<Boolean, ChatListItem>>

    fun getChatSettings(): ChatListModel

    fun removeChat(chatId: Long)

    fun getChatItemList(credential: String): Single<MutableList<ChatListItem>>

    fun removeCachedChatList(): Completable

    fun needRepeatAuthorization(): Boolean

    fun observeGroupIds(): Observable<Long>

    fun getUpdatedChatListId(): Observable<Long>

    fun chatMessageResult(): Observable<ChatListItem>

    fun deleteChatResult(): Observable<SignalChatDeleted>
}
