/*
 * Declares chat data and chat actions as one interface, with no implementation here. Most
 * operations return RxJava types: Single gives one value or an error, Completable gives completion
 * or an error, Maybe gives zero or one value, and Observable gives a stream. A few members are
 * Kotlin suspend functions or expose a coroutine Flow. Several methods take a chat id, while
 * others take none, so any chat they act on must come from the implementation's own state. It
 * extends Interactor, so implementers also meet that contract.
 */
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

    fun getChatId(): Long

    fun featureToggleVoiceMessage(): Boolean

    fun featureToggleStickers(): Boolean

    /**
     * name and titles are Single values a caller must subscribe to, while config, cameraUri,
     * isActive, count and pageSize are read directly.
     */
    val name: Single<String>

    val titles: Single<String>

    val config: ChatMemberRole2

    /**
     * As a suspend function, this can only be called from a coroutine or another suspend function,
     * and it returns its Boolean directly rather than through an Rx type; awaitResult,
     * awaitCurrent and deleteThreadIfEmpty follow the same rule.
     */
    suspend fun awaitHasMore(): Boolean

    /**
     * Each emission pairs an Int with a LinkedList of Message2, the same shape that
     * loadMessagesBefore emits.
     */
    fun setSetLocalMessagesAndGetPositionReplyId(replyId: Long, ids: List<Long>): Observable<Pair<Int, LinkedList<Message2>>>

    /**
     * Emits MutableList<Long>, as do observeSelection, resolveAlerts and observeAllIds, so the
     * type lets subscribers change the list they receive.
     */
    fun observeIdList(chatId: Long): Observable<MutableList<Long>>

    fun observeIsOwner(): Single<Boolean>

    fun loadMessagesBefore(messageId: Long, ids: List<Long>): Observable<Pair<Int, LinkedList<Message2>>>

    fun observeLoaded(): Observable<LinkedList<Message2>>

    /**
     * A Completable signals only completion or an error and carries no value; every other
     * Completable method here has the same contract.
     */
    fun startChat(): Completable

    fun observeMessage(): Observable<Message2>

    fun isValidName(typed: String): Boolean

    fun getUnreadCount(): Int

    fun observeConnection(): Observable<Boolean?>

    fun isMediaFileFromContainer(messageId: Long): Single<Boolean>

    fun changeMessage(text: String): Single<Boolean>

    fun setLoading(loading: Boolean)

    fun observeMediaInfo(): Single<CoreEvent>

    fun addAnalyticsEventClickInfoBubble(message: WebPageMessage): Completable

    fun removeIds(ids: List<Long>)

    fun observeLastId(): Observable<Long>

    /**
     * Shares its Single<JoinChatResult> type with JoinChatCallback's emitter.
     */
    fun observeJoinStatus() : Single<JoinChatResult>

    /**
     * A Maybe may complete with no value, so callers must handle that empty case as well as a Pair
     * of two strings.
     */
    fun handleSharedFile(): Maybe<Pair<String, String>>

    fun observeChatInfo(): Single<CoreChatTypeInfo>

    fun observeAllHistory(): Observable<LinkedList<Message2>>

    fun isKnownUrl(url: String): Boolean

    fun observeCoordinates(): Observable<Pair<Float, Float>>

    fun isEmptyText(text: String): Boolean

    fun selectChat(chatId: Long) : Completable

    fun leaveChat(chatId: Long): Completable

    /**
     * Each emission is a Triple of an Int, a LinkedList of Message2 and a Boolean, for the given
     * offset, id list and fromEnd flag.
     */
    fun observePage(offset: Int, ids: List<Long>, fromEnd: Boolean): Observable<Triple<Int, LinkedList<Message2>, Boolean>>

    fun observeMessagesFor(chatId: Long): Single<LinkedList<Message2>>

    fun shareContact(contactId: Long): Completable

    fun observeIsActive(): Single<Boolean>

    fun isSecure(): Boolean

    suspend fun awaitResult(ids: List<Long>)

    fun saveDraft(chatId: Long, draftType: DraftType): Completable

    fun getDraft(): Single<MessageDraft>

    fun pinChat(chatId: Long): Completable

    fun reset()

    fun replyFileMessage(files: List<ContainerFile>): Completable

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

    /**
     * The vararg id accepts any number of Long ids, including none, and the implementation
     * receives them as a LongArray.
     */
    fun observeAlias(flag: Boolean, vararg id: Long): Single<String>

    val cameraUri: Uri

    fun deleteChat(chatId: Long): Completable

    fun observeAvatarUpdates(): Observable<ChatsManager.RX_updateChatAvatar>

    /**
     * Takes no arguments, so any text or message it acts on must come from state the
     * implementation already holds, unlike sendText.
     */
    fun editTextMessage(): Completable

    fun observeIsMuted(): Single<Boolean>

    fun createChat(name: String?): Completable

    fun sendTextMessage(chatId: Long): Completable

    fun resolveAlerts(messageId: Long): Observable<MutableList<Long>>

    fun observeBitmap(chatId: Long): Single<Bitmap>

    fun isChatSelected(): Single<TimedFlag>

    fun processUrl(messageId: Long): Single<RequestProcessUrl>

    fun sendImageMessage(chatId: Long, files: List<ContainerFile>) : Completable

    fun observeFavorites(): Observable<LinkedList<Message2>>

    /**
     * Observable<*> fixes no item type, so subscribers can only treat items as Any?;
     * observeLatestNonNull, observeEvents and observeErrors are typed the same way.
     */
    fun observeBadge(): Observable<*>

    fun resetChat(id: Long)

    fun isValidChatName(text: String): Boolean

    fun observeTitle(): Single<String>

    fun getShareMultiFileUris(): Single<List<String>>

    fun observeContactInfo(ids: List<String>): Observable<ProgressOrResult<List<ContainerFile>>>

    fun signalPositionReplyIdOrMessages(replyId: Long, messageId: Long): Observable<Triple<Int, Long, List<Long>>>

    fun observeHasMore(): Observable<Triple<Int, List<Long>, Boolean>>

    fun setChatId(chatId: Long)

    fun setFlag(flag: Boolean)

    fun getSettingsStore(): ChatShareState

    fun observeIsPinned(): Single<Boolean>

    fun isMessagePinned(message: Message2): Boolean

    /**
     * The SearchMessageResult half may be null here, as it may be in observeNewCount, whereas in
     * observeVisible it is non-null.
     */
    fun observeCountAndItem(): Single<Pair<Int, SearchMessageResult?>>

    fun addAlias(alias: String?): Completable

    fun clearAll(): Completable

    fun replyTextMessage(): Completable

    fun getChatById(messageId: Long, referrer: String): Single<Long>

    fun setReadOnly(readOnly: Boolean)

    fun renameChat(chatId: Long, name: String?): Completable

    fun saveFilesWithProgress(paths: List<String>): Observable<ProgressOrResult<List<ContainerFile>>>

    fun onEditCancel(): Completable

    val isActive: Boolean

    fun observeLatest(): Observable<Message2>

    fun hasNetwork(): Boolean

    fun observeLatestNonNull(): Observable<*>

    /**
     * This is a coroutine Flow rather than an Observable, so it is collected inside a coroutine;
     * awaitCurrent returns a single AccountSubscription2 of the same type.
     */
    val eventFlow: Flow<AccountSubscription2>

    fun isVoiceFileShort(voiceFilename: String): Single<Boolean>

    fun getString(@StringRes res: Int): String

    suspend fun awaitCurrent(): AccountSubscription2

    fun observeUser(id: Long): Single<MessageContentState2>

    fun shareChat(): Completable

    fun resetAll(): Completable

    fun observeNamesList(ids: List<Long>): Observable<List<MessageContentState2>>

    fun updateName(chatId: Long, name: String): Completable

    fun observeAllMessages(): Observable<LinkedList<Message2>>

    fun sendText(text: String): Completable

    fun deleteMessage(messageId: Long): Completable

    fun getLatest(): Observable<Long>

    fun observeEvents(): Observable<*>

    fun clearCache(): Completable

    /**
     * Shares its Single<Pair<WebPageResult, Int>> type with ImageResultCallback's emitter.
     */
    fun observeStatus(id: Long): Single<Pair<WebPageResult, Int>>

    fun clearHistory(): Completable

    fun observeDraft(chatId: Long): Single<String>

    fun startDownloading(messageId: Long): Completable

    fun uploadUri(uri: Uri): Single<Uri>

    fun getReferrer(messageId: Long): Single<String>

    fun observeAllIds(): Observable<MutableList<Long>>

    fun observeContactUpdates(): Observable<ContactsManager.RX_contactUpdateResult>

    fun replyImageMessage(file: ContainerFile): Completable

    fun sendContactMessage(chatId: Long, contactId: Long) : Completable

    fun observeSize(): Single<Int>

    fun observeUpdates(): Observable<SignalChatDeleted>

    fun observeVisible(query: String): Single<Pair<Int, SearchMessageResult>>

    /**
     * This is a plain function, not a reactive one: either Long in the returned Pair may be null,
     * so callers must check each half.
     */
    fun getPair(first: Int, second: Int): Pair<Long?, Long?>

    fun observeHasUnread(): Observable<Boolean>

    fun addAnalyticsEventClickMiniBubble(message: MiniBubbleMessage): Completable

    fun isLoggedIn(): Boolean

    fun observeTyping(): Observable<SignalChatMembersUpdated>

    /**
     * Returns the same Single<RequestProcessUrl> type that UrlResolveCallback and
     * JoinResultCallback emit into, as does processUrl.
     */
    fun observeUrl(url: String): Single<RequestProcessUrl>

    fun deleteMessagesAndGetMessages(chatId: Long, ids: List<Long>): Single<List<Message2>>

    fun observePair(alias: String, url: String): Single<Pair<String, String>>

    fun clearMessages(chatId: Long): Completable

    fun exportFile(avatar: File): Single<Uri>

    fun isWorking(): Boolean

    val count: Int

    fun observeNewCount(): Single<Pair<Int, SearchMessageResult?>>

    fun observeDeliveryStatus(messageId: Long): Single<MessageDeliveryStatus2>

    fun getChatInfo(): CoreChatTypeInfo

    fun observeContents(ids: MutableList<Long>): Observable<Pair<SearchMessageResult, LinkedList<Message2>>>

    fun isOnline(): Boolean

    fun switchMode(enabled: Boolean): Single<Boolean>

    fun muteChat(muted: Boolean): Completable

    fun observeChatDeleted(): Observable<ChatDeletedOnOtherDevice>

    fun setRelatedMessageIdFromReply(messageId: Long)

    fun setNotify(flag: Boolean)

    fun getSearchResult(ids: List<Long>): SearchMessageResult

    fun runVibrate()

    fun getSize(): Int

    fun observeContentType(messageId: Long): Single<MessageContentType>

    fun observeErrors(): Observable<*>

    fun selectIds(ids: List<Long>)

    fun setAutoSave(autoSave: Boolean)

    fun setOnline(online: Boolean)

    fun stopAll()

    fun observeIsReady(): Single<Boolean>

    /**
     * Its Int items match the item type ChatByUrlCallback emits for a WebPageMessage.
     */
    fun requestCommentsForMessage(message: WebPageMessage): Observable<Int>

    fun resetCashMessageId(): Completable

    fun hasMore(): Boolean

    fun observeNextPage(): Observable<Pair<Long, List<Long>>>

    fun getLatestId(): Observable<Long>

    fun removeMessage(message: Message2)

    fun observeImage(avatarUrl: String): Single<Uri>

    fun observeLastMessage(): Observable<Message2>

    fun sendFileMessage(chatId: Long, files: List<ContainerFile>): Completable

    fun setEnabled(enabled: Boolean)

    val pageSize: Int

    fun hasSelection(message: Message2): Boolean

    fun isGalleryEnabled(message: Message2)

    fun getAllSelections(): List<Message2>

    suspend fun deleteThreadIfEmpty(ids: List<Long>)
}
