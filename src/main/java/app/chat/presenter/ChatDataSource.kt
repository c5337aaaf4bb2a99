package app.chat.presenter

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import app.audio.share.ChatShareState
import app.base.Interactor
import app.chat.groupcall.TimedFlag
import app.chat.message.ContainerFile
import app.chat.message.ProgressOrResult
import app.chat.model.AccountSubscription2
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ChatMemberRole2
import app.chat.model.CheckMessageForMenu
import app.chat.model.CoreChatTypeInfo
import app.chat.model.DraftType
import app.chat.model.JoinChatResult
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.MessageDraft
import app.chat.model.RequestProcessUrl
import app.chat.model.SearchMessageResult
import app.chat.signals.SignalChatDeleted
import app.chat.signals.SignalChatMembersUpdated
import app.core.event.CoreEvent
import app.messages.webpage.Message2
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.QuotedMessage
import app.messages.webpage.WebPageMessage
import app.messages.webpage.WebPageResult
import com.taldanex.apigen.iface.ChatsManager
import com.taldanex.apigen.iface.ContactsManager
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.LinkedList

interface ChatDataSource : Interactor {

    val chatId: Long

    val name: Single<String>

    val titles: Single<String>

    val config: ChatMemberRole2

    suspend fun awaitHasMore(): Boolean

    fun loadMessagesAround(messageId: Long, ids: List<Long>): Observable<Pair<Int, LinkedList<Message2>>>

    fun observeIdList(chatId: Long): Observable<MutableList<Long>>

    fun observeIsOwner(): Single<Boolean>

    fun loadMessagesBefore(messageId: Long, ids: List<Long>): Observable<Pair<Int, LinkedList<Message2>>>

    fun observeLoaded(): Observable<LinkedList<Message2>>

    fun startChat(): Completable

    fun observeMessage(): Observable<Message2>

    fun isValidName(typed: String): Boolean

    fun getUnreadCount(): Int

    fun observeConnection(): Observable<Boolean?>

    fun observeIsAvailable(chatId: Long): Single<Boolean>

    fun checkText(text: String): Single<Boolean>

    fun setLoading(loading: Boolean)

    fun observeMediaInfo(): Single<CoreEvent>

    fun updateWebPage(message: WebPageMessage): Completable

    fun removeIds(ids: List<Long>)

    fun observeLastId(): Observable<Long>

    fun observeJoinStatus() : Single<JoinChatResult>

    fun observeNameChange(): Maybe<Pair<String, String?>>

    fun observeChatInfo(): Single<CoreChatTypeInfo>

    fun observeAllHistory(): Observable<LinkedList<Message2>>

    fun isKnownUrl(url: String): Boolean

    fun observeProgress(): Observable<Pair<Float, Float>>

    fun isValidCaption(typed: String): Boolean

    fun selectChat(chatId: Long) : Completable

    fun leaveChat(chatId: Long): Completable

    fun observePage(offset: Int, ids: List<Long>, fromEnd: Boolean): Observable<Triple<Int, LinkedList<Message2>, Boolean?>>

    fun observeMessagesFor(chatId: Long): Single<LinkedList<Message2>>

    fun deleteMessages(id: Long) : Completable

    fun observeIsActive(): Single<Boolean>

    fun isSecure(): Boolean

    suspend fun markAsRead(ids: List<Long>)

    fun updateSettings(chatId: Long, draftType: DraftType): Completable

    fun observeCallState(): Single<MessageDraft>

    fun pinChat(chatId: Long): Completable

    fun reset()

    fun forward(contact: MutableList<ContainerFile>): Completable

    fun observeSelection(): Observable<MutableList<Long>>

    fun registerListener(useOpus: ChatShareState)

    fun observeFile(id: Long) : Observable<ProgressOrResult<Any>>

    fun observeChatEvent(): Single<CoreEvent>

    fun observeAvatar(id: Long): Single<QuotedMessage>

    fun joinSelf(): Completable

    fun reloadAll()

    fun observeIsEncrypted(): Single<Boolean>

    fun getId(): Single<Long>

    fun observeNameUpdates(): Observable<ChatsManager.RX_updateChatName>

    fun observeResults(ids: List<Long>): Single<CheckMessageForMenu>

    fun observeAlias(flag: Boolean, vararg id: Long): Single<String>

    fun getCameraUri(): Uri

    fun deleteChat(chatId: Long): Completable

    fun observeAvatarUpdates(): Observable<ChatsManager.RX_updateChatAvatar>

    fun leaveGroup(): Completable

    fun observeIsMuted(): Single<Boolean>

    fun createChat(name: String?): Completable

    fun unpinChat(chatId: Long): Completable

    fun observeMemberIds(chatId: Long): Observable<MutableList<Long>>

    fun observeBitmap(chatId: Long): Single<Bitmap>

    fun isChatSelected(): Single<TimedFlag>

    fun observeUrlInfo(chatId: Long): Single<RequestProcessUrl>

    fun addMembers(chatId: Long, contacts: MutableList<ContainerFile>) : Completable

    fun observeFavorites(): Observable<LinkedList<Message2>>

    fun observeBadge(): Observable<*>

    fun resetChat(id: Long)

    fun isValidAlias(text: String): Boolean

    fun observeTitle(): Single<String>

    fun observeNames(): Single<List<String>>

    fun observeContactInfo(ids: List<Long>): Observable<ProgressOrResult<List<String>>>

    fun observeRange(offset: Long, limit: Long): Observable<Triple<Int, Long, List<Long>>>

    fun observeHasMore(): Observable<Triple<Int, List<Long>, Boolean?>>

    fun setCurrentChat(currentChat: Long)

    fun setFlag(flag: Boolean)

    fun getShareState(): ChatShareState

    fun observeIsPinned(): Single<Boolean>

    fun isMessagePinned(message: Message2): Boolean

    fun observeCountAndItem(): Single<Pair<Int, SearchMessageResult?>>

    fun addAlias(alias: String?): Completable

    fun clearAll(): Completable

    fun disconnect(): Completable

    fun observeId(chatId: Long, lastCall: String): Single<Long>

    fun setReadOnly(readOnly: Boolean)

    fun renameChat(chatId: Long, name: String?): Completable

    fun observeContacts(paths: List<String>): Observable<ProgressOrResult<List<ContainerFile>>>

    fun deleteAll(): Completable

    fun isConnected(): Boolean

    fun observeLatest(): Observable<Message2>

    fun hasNetwork(): Boolean

    fun observeLatestNonNull(): Observable<*>

    fun getEventFlow(): Flow<AccountSubscription2>

    fun checkUrl(url: String): Single<Boolean>

    fun getString(@StringRes res: Int): String

    suspend fun awaitCurrent(): AccountSubscription2

    fun observeUser(id: Long): Single<MessageContentState2>

    fun shareChat(): Completable

    fun stopShareChat(): Completable

    fun observeNamesList(ids: MutableList<Long>): Observable<List<MessageContentState2>>

    fun setDraft(chatId: Long, text: String): Completable

    fun observeAllMessages(): Observable<LinkedList<Message2>>

    fun sendText(text: String): Completable

    fun deleteMessage(messageId: Long): Completable

    fun getLatest(): Observable<Long>

    fun observeEvents(): Observable<*>

    fun clearCache(): Completable

    fun observeStatus(id: Long): Single<Pair<WebPageResult, Int>>

    fun clearHistory(): Completable

    fun observeDraft(chatId: Long): Single<String>

    fun archiveChat(chatId: Long): Completable

    fun uploadUri(uri: Uri): Single<Uri>

    fun observeTopic(chatId: Long): Single<String>

    fun observeAllIds(): Observable<MutableList<Long>>

    fun observeContactUpdates(): Observable<ContactsManager.RX_contactUpdateResult>

    fun sendMessage(alias: ContainerFile): Completable

    fun moveMessage(fromId: Long, toId: Long) : Completable

    fun observeSize(): Single<Int>

    fun observeUpdates(): Observable<SignalChatDeleted>

    fun observeVisible(query: String): Single<Pair<Int, SearchMessageResult?>>

    fun getPair(first: Int, second: Int): Pair<Long, Long>

    fun observeOnline(): Observable<Boolean?>

    fun sendFile(it: MiniBubbleMessage): Completable

    fun isLoggedIn(): Boolean

    fun observeTyping(): Observable<SignalChatMembersUpdated>

    fun observeUrl(url: String): Single<RequestProcessUrl>

    fun observeMessagesForIds(chatId: Long, ids: List<Long>): Single<List<Message2>>

    fun observePair(alias: String, url: String): Single<Pair<String, String>>

    fun clearChat(chatId: Long): Completable

    fun exportFile(avatar: File): Single<Uri>

    fun isWorking(): Boolean

    fun getCount(): Int

    fun observeNewCount(): Single<Pair<Int, SearchMessageResult?>>

    fun observeDeliveryStatus(messageId: Long): Single<MessageDeliveryStatus2>

    fun getChatInfo(): CoreChatTypeInfo

    fun observeContents(ids: MutableList<Long>): Observable<Pair<SearchMessageResult, LinkedList<Message2>>>

    fun isOnline(): Boolean

    fun switchMode(enabled: Boolean): Single<Boolean>

    fun muteChat(muted: Boolean): Completable

    fun observeChatDeleted(): Observable<ChatDeletedOnOtherDevice>

    fun setActive(id: Long)

    fun setNotify(flag: Boolean)

    fun getSearchResult(ids: List<Long>): SearchMessageResult

    fun register()

    fun getSize(): Int

    fun observeContentType(messageId: Long): Single<MessageContentType>

    fun observeErrors(): Observable<*>

    fun selectIds(ids: List<Long>)

    fun setAutoSave(autoSave: Boolean)

    fun setOnline(online: Boolean)

    fun unregister()

    fun observeIsReady(): Single<Boolean>

    fun observeDelete(message: WebPageMessage): Observable<Int>

    fun removeDraft() : Completable

    fun hasMore(): Boolean

    fun observeNextPage(): Observable<Pair<Long, List<Long>>>

    fun getLatestId(): Observable<Long>

    fun removeMessage(message: Message2)

    fun observeImage(avatarUrl: String): Single<Uri>

    fun observeLastMessage(): Observable<Message2>

    fun forwardMessage(chatID: Long, fileName: MutableList<ContainerFile>): Completable

    fun setEnabled(enabled: Boolean)
}
