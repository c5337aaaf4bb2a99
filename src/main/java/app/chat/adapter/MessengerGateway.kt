/*
 * Declares the chat-side gateway through four calling styles. Blocking methods return plain
 * values, and several are annotated @WorkerThread to mark them for use off the main thread. Rx
 * Single and Completable results are handed back for callers to subscribe to. Observable streams
 * emit ids and signal models. Callback and suspend methods deliver result models asynchronously.
 * Chat, message and contact ids are all Long, with LongArray for batch moves and deletes. The
 * return type of each method shows callers which style it follows.
 */
package app.chat.adapter

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import app.chat.groupcall.TimedFlag
import app.chat.message.ContainerFile
import app.chat.model.ChatActionResult
import app.chat.model.ChatByUrl
import app.chat.model.ChatMemberRole2
import app.chat.model.ChatMemberRoleChanged
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ChatType2
import app.chat.model.CoreChatTypeInfo
import app.chat.model.DeleteMessagesResult
import app.chat.model.EditMessagesResult
import app.chat.model.IVForCommentsChat
import app.chat.model.JoinChatResult
import app.chat.model.MessageChangedSignal
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.chat.model.MessageDraft
import app.chat.model.MessagesIdsResult2
import app.chat.model.Member
import app.chat.model.OpenSingleChatResult2
import app.chat.model.RequestJoinChat
import app.chat.model.RequestProcessUrl
import app.chat.model.SearchMessageResult
import app.chat.model.SupportIdModel
import app.chat.model.UpdateChatMembersResult
import app.chat.result.ChatCreatedResult
import app.chat.result.CloseChatResult2
import app.chat.result.DeleteAndCloseChatResult
import app.chat.result.DeleteAndLeaveChatResult
import app.chat.result.LeaveChatResult2
import app.chat.result.SingleChatCreated
import app.chat.signals.SignalChatAdminUpdated
import app.chat.signals.SignalChatDeleted
import app.chat.signals.SignalChatMembersUpdated
import app.chat.signals.SignalChatSetAdmin
import app.core.chatlink.RequestChatUrl
import app.core.contact.CoreRequestResult
import com.taldanex.apigen.iface.CallsManager
import com.taldanex.apigen.iface.ChatsManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MessengerGateway {

    /**
     * Suspends and returns both parts as a pair. Unlike searchUsers, whose callback may receive a
     * null ChatActionResult, the action result here is non-null.
     */
    suspend fun searchChatStickers(searchRequest: String): Pair<RequestProcessUrl, ChatActionResult>

    /**
     * Rename chat [chatId] to [title]
     */
    fun setChatTitle(chatId: Long, title: String)

    fun setMessageDraft(chatId: Long, text: String)


    fun setAutoDownload(isAutomatic: Boolean)

    /**
     * Message content loader for message [messageContentId]
     */
    fun getMessageAttachment(messageContentId: Long): MessageContentState2


    /**
     * Deletes chat [chatId]
     */
    fun deleteChatHistory(chatId: Long): Completable

    /**
     * Emits a list of Ids of active chats
     */
    fun observeChatIds(): Observable<Long>

    fun fetchMessageStatus(messageId: Long): Single<TimedFlag>

    /**
     * Emits [ChatsManager.RX_groupCallStarted]
     */
    fun observeGroupCallStarted(): Observable<CallsManager.RX_groupCallStarted>

    /**
     * Emits id of the deleted chats
     */
    fun observeDeletedChatIds(): Observable<Long>

    fun observeUpdatedChatIds(): Observable<Long>

    /**
     * Scoped to one chatId; the no-argument observeChatMembers overload further down also emits
     * Long values, but takes no chat id.
     */
    fun observeChatMembers(chatId: Long): Observable<Long>

    fun getChatLastMessageText(chatId: Long): String


    fun getChatTitle(chatId: Long): String


    /**
     * The Long inside the result is nullable, so callers check both the result type and the value
     * before using a chat id.
     */
    fun getChatIdByContact(contactId: Long): CoreRequestResult<Long?>


    fun createChatWithUsername(username: String): Completable

    @WorkerThread
    fun isChatBlocked(chatId: Long): Boolean

    /**
     * Takes a LongArray of chat ids and a single folderId, where moveChatToFolder takes one chat
     * id; neither returns a result.
     */
    fun moveChats(chatIds: LongArray, folderId: Long)

    fun getChatOrder(chat: ChatType2): Int

    fun getChatCount(): Int

    fun moveChatToFolder(chatId: Long, folderId: Long)

    /**
     * Removes message draft for the chat [chatId]
     */
    fun removeMessageDraft(chatId: Long)

    fun getNotificationSettings(): ChatMemberRole2

    fun observeReadChats(): Observable<Long>

    fun hideChat(chatId: Long): Completable

    fun observeOnlineUsers(): Observable<Long>

    fun isUserOnline(userId: Long): Single<Boolean>

    fun isMessageRead(messageId: Long): Single<Boolean>

    fun setMessageStatus(messageId: Long, readTimeNanoseconds: Long)

    fun isLoggedIn(): Boolean

    fun observeMessageReactions(): Observable<DeleteAndLeaveChatResult>

    /**
     * Emits events of message deletion
     */
    fun observeMessagesDeleted(): Observable<ChatsManager.RX_messagesDeleted>

    /**
     * Emits events of chat deletion
     */
    fun observeChatList(): Observable<SignalChatDeleted>

    fun observeChatCreated(): Observable<ChatCreatedResult>

    fun observeChatClosed(): Observable<CloseChatResult2>

    fun observeSingleChatCreated(): Observable<SingleChatCreated>

    /**
     * Toggle mute state [isMuted] for chat [chatId]
     */
    fun setChatMuted(chatId: Long, isMuted: Boolean): Boolean

    /**
     * blockChat, pinChat, unpinChat, archiveChat, unarchiveChat, muteChat and unmuteChat each hand
     * back a Completable for a chatId. setChatPinned and setChatMuted instead take a flag and are
     * called directly.
     */
    fun blockChat(chatId: Long): Completable


    @WorkerThread
    fun getChatPreferences(chatId: Long): Single<RequestChatUrl>

    fun getRequestProcessUrl(id: Long): Single<RequestProcessUrl>

    /**
     * Enables message loading for chat [chatId] to resume handling the updates, such as edits and deletions
     */
    fun openChat(chatId: Long)

    /**
     * Adds [memberId] in chat [chatId]
     */
    fun addMemberToChat(chatId: Long, memberId: Long): Completable


    /**
     * Removes chat from the local db
     */
    fun removeChatFromList(chatId: Long)


    fun unpinAllChats(folderId: Long)

    /**
     * Marks chat [chatId] as pinned
     */
    fun pinChat(chatId: Long): Completable

    fun unpinChat(chatId: Long): Completable


    fun setChatPinned(chatId: Long, isPinned: Boolean)

    fun isChatPinned(chatId: Long): Boolean

    fun isChatArchived(chatId: Long): Boolean

    fun archiveChat(chatId: Long): Completable

    fun unarchiveChat(chatId: Long): Completable

    fun getChatCreatorId(chatId: Long): Long

    /**
     * Overloaded by muteChat(chatId, receiveNotificationsInMillis), which also returns a
     * Completable and adds a Long argument.
     */
    fun muteChat(chatId: Long): Completable

    fun unmuteChat(chatId: Long): Completable

    fun observeNewMessageIds(): Observable<Long>

    fun observeChatEvents(): Observable<ChatDeletedOnOtherDevice>

    fun isMessageEncrypted(messageId: Long): Boolean

    fun clearMessageCache(messageId: Long)

    fun editChatSettings(loader: ContainerFile): Completable


    fun getCurrentProfile(): Single<ChatMemberRole2>

    @WorkerThread
    fun getChatMemberIds(chatId: Long): List<Long>

    fun isUsernameAvailable(username: String): Boolean

    @WorkerThread
    fun setAuthToken(token: String)

    fun getLastReadMessageId(contactId: Long): Single<Long>

    fun getMessageById(messageId: Long): Single<MessageDraft?>

    fun getCurrentUserProfile(): CoreChatTypeInfo

    fun observeChatTyping(chatId: Long): Observable<SignalChatMembersUpdated>

    /**
     * Results come back through callBack as MessagesIdsResult2, not as a return value. This loader
     * is bounded by an end id, messageToId.
     */
    @WorkerThread
    fun loadChatMessages(chatId: Long, messageToId: Long, callBack: (MessagesIdsResult2) -> Unit)

    /**
     * Bounded by a start id and a count instead of an end id. Results arrive through the same
     * MessagesIdsResult2 callback type as loadChatMessages.
     */
    fun loadChatMessagesPage(chatId: Long, fromMessageId: Long, count: Int, callBack: (MessagesIdsResult2) -> Unit)

    fun createGroupChatWithAvatar(chatId: Long, contactId: Long, avatar: Bitmap): Member

    @WorkerThread
    fun getChatSettings(chatId: Long): ChatType2

    @WorkerThread
    fun getLastMessageId(chatId: Long): Long

    fun clearChatNotifications(chatId: Long): Completable

    fun observeMembersRemoved(chatId: Long): Observable<ChatsManager.RX_removeMembersFromChat>


    fun observeMembersAdded(chatId: Long): Observable<ChatsManager.RX_addMembersToChat>


    fun observeChatUpdates(): Observable<SignalChatSetAdmin>

    fun cancelUpload(messageId: Long)

    @WorkerThread
    fun isChatMuted(chatId: Long): Single<Boolean>

    fun editMessage2(messageId: Long, text: String): Completable

    fun updateChatTitle(chatId: Long, title: String): Completable

    fun updateMessageStatus(chatId: Long, draft: MessageDraft): Boolean

    fun setChatOwner(chatId: Long, contactId: Long)

    fun sendMessage(loader: ContainerFile): Completable

    fun observeUploadProgress(): Observable<SignalChatAdminUpdated>


    fun getMessageCount(chatId: Long): Int


    fun observeFolders(): Observable<DeleteMessagesResult>

    @WorkerThread
    fun setLastReadMessage(chatId: Long, messageId: Long)


    fun getChatMember(chatId: Long, contactId: Long): ChatMemberRole2

    /**
     * loadChatMembers, loadCommentsChat and updateChatMembers return nothing and each report
     * through their own result type in a callback. The caller's lambda is the only place those
     * results arrive.
     */
    fun loadChatMembers(chatId: Long, callBack: (SearchMessageResult) -> Unit)

    fun loadCommentsChat(chatId: Long, callBack: (IVForCommentsChat) -> Unit)

    fun updateChatMembers(contactIds: List<Long>, callBack: (UpdateChatMembersResult) -> Unit)

    fun resetUnreadCount(chatId: Long)

    /**
     * Like getChatTitleById and getAvatarUrl, it wraps a nullable String in CoreRequestResult, so
     * a missing value comes alongside a result type.
     */
    fun getMessageText(messageId: Long): CoreRequestResult<String?>


    @WorkerThread
    fun getUserName(chatId: Long): String

    @WorkerThread
    fun getCurrentUserId(): Long

    fun getMyContactId(): Long

    /**
     * Unlike getChatTitle, which returns a plain String, this returns a result type next to a
     * nullable title.
     */
    fun getChatTitleById(chatId: Long): CoreRequestResult<String?>

    /**
     * Nullable return that callers must handle. getChatMessageLoaderPaging3 returns the same
     * nullable type without taking a message id.
     */
    @WorkerThread
    fun getChatMessageLoader(messageId: Long): MessageContentType?

    fun forwardMessage(chatId: Long, messageId: Long)

    @WorkerThread
    fun getAvatarUrl(contactId: Long): CoreRequestResult<String?>

    @WorkerThread
    fun getUnreadMessages(chatId: Long): Single<Int>

    @WorkerThread
    fun getUserDisplayName(): String


    @WorkerThread
    fun getChatMembersState(chatId: Long): ChatMemberRole2


    @WorkerThread
    fun fetchUserProfile(username: String, userId: Long): Single<ChatByUrl>

    fun observeCallStates(): Observable<EditMessagesResult>

    /**
     * Emits [CallsManager.RX_groupCallEnded]
     */
    fun observeGroupCallEnded(): Observable<CallsManager.RX_groupCallEnded>

    /**
     * Emits [ChatMemberRoleChanged]
     */
    fun observeChatSummaries(): Observable<ChatMemberRoleChanged>

    /**
     * The outcome arrives through loadable as an OpenSingleChatResult2, not as a return value.
     * loginWithCode uses the same callback shape without the shouldCreateMessenger flag.
     */
    @WorkerThread
    fun registerWithPhone(
            phone: String,
            deviceId: String,
            shouldCreateMessenger: Boolean,
            loadable: (newRequest: OpenSingleChatResult2) -> Unit
    )


    fun addReaction(reactionId: Long, messageId: Long)

    fun disconnect()

    fun getPinnedChatIds(): List<Long>

    fun loginWithCode(
            phone: String,
            deviceId: String,
            loadable: (newRequest: OpenSingleChatResult2) -> Unit
    )

    /**
     * Takes a LongArray of chat ids plus one contactId shared by all of them, and returns nothing.
     */
    fun deleteChats(chatIds: LongArray, contactId: Long)

    /**
     * Emits event when chat list is synced
     */
    fun observeSyncState(): Observable<MessageChangedSignal>

    fun observeCallsUpdates(): Observable<DeleteAndCloseChatResult>

    fun addMembersToChat(chatId: Long, contactIds: List<Long>)

    fun observeChatRemovals(): Observable<Long>

    fun requestSmsCode(phone: String): Completable

    fun deleteMessage(chatId: Long, messageId: Long): Completable

    /**
     * The ChatActionResult passed to callback is nullable, so callers handle a result that carries
     * only the RequestProcessUrl.
     */
    fun searchUsers(searchRequest: String, callback: (RequestProcessUrl, ChatActionResult?) -> Unit)

    fun requestJoinChat(url: String, callBack: (RequestJoinChat) -> Unit)

    @WorkerThread
    fun getChatMessageLoaderPaging3(): MessageContentType?

    @WorkerThread
    fun storeUsername(token: String)

    /**
     * Bounded by both fromMessageId and toMessageId as well as count, with searchDirection passed
     * as a plain Int. Results arrive via callBack, like the other message loaders.
     */
    fun loadMessageRange(
            chatId: Long,
            fromMessageId: Long,
            toMessageId: Long,
            count: Int,
            searchDirection: Int,
            callBack: (MessagesIdsResult2) -> Unit
    )

    /**
     * Suspends until an OpenSingleChatResult2 is available. registerWithPhone, loginWithCode and
     * requestOpenSingleChat deliver the same result type by callback.
     */
    suspend fun sendMedia(path: String, mimetype: String, deleteAfterUpload: Boolean): OpenSingleChatResult2

    fun observeChatMembers(): Observable<Long>

    /**
     * Overload of openChat(chatId) that takes no id and returns a Completable, whereas the chat-id
     * form returns nothing.
     */
    fun openChat(): Completable

    fun observeNetworkStates(): Observable<LeaveChatResult2>

    fun checkUsernameAvailable(peerUsername: String): Single<Boolean>

    fun getUnreadCount(chatId: Long): Int

    fun getUserProfile(userId: Long): SupportIdModel

    /**
     * Returns chat id of the current opened chat
     */
    fun getLastOpenedChatId(): Long

    /**
     * loadChatInfo, requestOpenSingleChat, requestChatByUrl and requestChatByUrlCommentsCount all
     * return nothing and take a callBack that receives a result model. Results must therefore be
     * handled inside the lambda.
     */
    fun loadChatInfo(id: Long, callBack: (JoinChatResult) -> Unit)

    /**
     * Returns currently used chat id
     */
    fun getActiveChatId(): Long

    /**
     * Sets notification status to muted for chat
     */
    fun muteChat(chatId: Long, receiveNotificationsInMillis: Long): Completable

    fun getChatTypeInfo(chatId: Long): CoreChatTypeInfo

    fun requestOpenSingleChat(contactId: Long, callBack: (OpenSingleChatResult2) -> Unit)

    fun getSupportContactId(): SupportIdModel

    /**
     * Takes a referrerUrl besides url, and shares the RequestJoinChat callback type with
     * requestJoinChat.
     */
    fun requestChatByUrl(url: String, referrerUrl: String, callBack: (RequestJoinChat) -> Unit)

    fun requestChatByUrlCommentsCount(url: String, callBack: (ChatByUrl) -> Unit)

}
