package app.chat.presenter

import android.graphics.Bitmap
import android.net.Uri
import app.analytics.events.AnalyticsEventSink
import app.audio.share.ChatShareState
import app.base.BaseInteractor
import app.billing.repository.BillingRepositoryApi
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.files.FileRepository
import app.chat.groupcall.TimedFlag
import app.chat.list.ChatListRepository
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
import app.chat.model.MessageDirection
import app.chat.model.MessageDraft
import app.chat.model.MessageServiceType
import app.chat.model.RequestProcessUrl
import app.chat.model.SearchMessageResult
import app.chat.model.SearchMessagesHolder
import app.chat.search.ChatSearchGateway
import app.chat.signals.ChatDeleteResult
import app.chat.signals.SignalChatDeleted
import app.chat.signals.SignalChatMembersUpdated
import app.chats.ChatsInteractor
import app.chats.messages.MessageSource
import app.core.chatlink.ChatLinkChecker
import app.core.event.CoreEvent
import app.core.event.StoppedEvent
import app.messages.webpage.Message2
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.QuotedMessage
import app.messages.webpage.WebPageMessage
import app.messages.webpage.WebPageResult
import app.prefs.AppSettings
import app.sensor.proximity.ProximitySource
import app.signal.call.SignalCallService
import app.util.FileTypeDetector
import app.vibration.VibratorControl
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.ChatDraftType
import com.taldanex.apigen.enums.DeleteChatResult
import com.taldanex.apigen.enums.GetChatMessagesResult
import com.taldanex.apigen.iface.ChatsManager
import com.taldanex.apigen.iface.ContactsManager
import com.taldanex.apigen.structs.ChatDraftV2
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.LinkedList

/**
 * Base interactor of every chat screen: the open chat's messages (their cache in [messageRepository]),
 * what is typed, replied to and edited, the search in the chat and what all chats share
 */
abstract class ChatInteractor : BaseInteractor(), ChatDataSource {

    lateinit var analyticsRepository: AnalyticsEventSink

    lateinit var baseMessageRepository: MessageSource

    lateinit var billingRepository: BillingRepositoryApi

    lateinit var callsRepository: SignalCallService

    lateinit var chatEntity: SearchMessagesHolder

    lateinit var chatFeaturesToggleEntity: ChatLinkChecker

    lateinit var chatListRepository: ChatListRepository

    lateinit var contactProfileRepository: ContactProfileRepository

    lateinit var fileController: FileRepository

    lateinit var lazyChatProfileRepository: Lazy<ChatProfileRepository>

    lateinit var lazyChatRepository: Lazy<MessengerGateway>

    lateinit var lazyContactRepository: Lazy<ContactRepository>

    lateinit var lazyMessageRepository: Lazy<ChatsInteractor>

    lateinit var lazyProximitySensor: Lazy<ProximitySource>

    lateinit var lazyShareRepository: Lazy<ChatSearchGateway>

    lateinit var lazyVibrator: Lazy<VibratorControl>

    lateinit var preferences: AppSettings

    val chatProfileRepository: ChatProfileRepository
        get() = lazyChatProfileRepository.get()

    val chatRepository: MessengerGateway
        get() = lazyChatRepository.get()

    val contactRepository: ContactRepository
        get() = lazyContactRepository.get()

    val messageRepository: ChatsInteractor
        get() = lazyMessageRepository.get()

    val proximitySensor: ProximitySource
        get() = lazyProximitySensor.get()

    val shareRepository: ChatSearchGateway
        get() = lazyShareRepository.get()

    val vibrator: VibratorControl
        get() = lazyVibrator.get()

    protected val chats: ChatsManager get() = gateway.chatsManager

    // what the input holds, the message replied to or edited, the account's subscription
    @Volatile private var inputText = ""
    @Volatile private var replyMessageId = 0L
    @Volatile private var editMessageId = 0L
    @Volatile private var subscriptionActive = false
    @Volatile private var screenVisible = false
    @Volatile private var relatedMessageId = 0L
    private val selectedMessages = LinkedHashSet<Long>()

    // the list keeps to its newest message when one comes while it shows the newest
    @Volatile private var scrollOnOwnMessage = false
    @Volatile private var scrollOnLoad = false
    @Volatile private var scrollOnIncoming = false

    // this screen's chat: the repository's selected chat is the one opened last, which a chat opened on top changes
    private var chatId = -1L

    override fun getChatId(): Long = if (chatId == -1L) chatProfileRepository.getSelectedChatId() else chatId

    fun getIdChat(): Long = getChatId()

    override fun setChatId(chatId: Long) {
        this.chatId = chatId
        chatProfileRepository.setSelectedChatId(chatId)
        // the chat list's chat being opened is open now: its next tap opens a chat again
        chatListRepository.getChatListModel().chatId = -1L
        chatRepository.openChat(chatId)
        messageRepository.refreshChats()
        chatEntity.searchResult = SearchMessageResult()
    }

    override fun observeResults(ids: List<Long>): Single<CheckMessageForMenu> =
        Single.fromCallable { checkMessageForMenu2(ids) }

    /**
     * What the selected messages [selectedIds] allow in the message menu
     */
    open fun checkMessageForMenu2(selectedIds: List<Long>): CheckMessageForMenu {
        val result = CheckMessageForMenu()
        val messages = selectedIds.mapNotNull { baseMessageRepository.getMessage(it) }
        if (messages.isEmpty()) return result
        val types = messages.map { it.mimeType }
        result.isOnlyText = types.all { it == MessageContentType.Text }
        result.isWebPage = messages.size == 1 && types[0] == MessageContentType.TextWithPreview
        result.isMimiBubble = types.all { it == MessageContentType.MiniBubble }
        result.isOnlyMedia = types.all { it == MessageContentType.Image }
        result.isOnlyAttach = types.all { it == MessageContentType.Attachment }
        result.isOnlyCall = messages.all { it.serviceMessageType == MessageServiceType.CallService }
        result.isOnlyDownloaded = types.none { it == MessageContentType.MiniBubble } &&
                messages.all { it.contentState == MessageContentState2.MessageContentAvailable }
        result.isEditEnable = messages.size == 1 && messages[0].isSenderYou && !messages[0].forwardedFlag &&
                (types[0] == MessageContentType.Text || types[0] == MessageContentType.TextWithPreview ||
                        types[0] == MessageContentType.MiniBubble)
        return result
    }

    // ---- features and settings ----

    override fun featureToggleVoiceMessage(): Boolean = chatFeaturesToggleEntity.isChatReady()

    override fun featureToggleStickers(): Boolean = chatFeaturesToggleEntity.isChatClosed()

    override fun hasNetwork(): Boolean = featureToggleStickers()

    override fun isWorking(): Boolean = featureToggleVoiceMessage()

    override fun hasMore(): Boolean = featureToggleStickers()

    override fun getString(res: Int): String = gateway.resourceProvider.getString(res)

    override val config: ChatMemberRole2
        get() = chatRepository.getChatMember(getChatId(), chatRepository.getMyContactId())

    override val isActive: Boolean get() = subscriptionActive

    override fun setFlag(flag: Boolean) {
        subscriptionActive = flag
    }

    override suspend fun awaitCurrent(): AccountSubscription2 = billingRepository.accountSubscription2

    override val eventFlow: Flow<AccountSubscription2> get() = billingRepository.subscriptionFlow

    override fun setEnabled(enabled: Boolean) {
        screenVisible = enabled
        proximitySensor.setListening(enabled)
        if (enabled && chatId != -1L) chatProfileRepository.setSelectedChatId(chatId)
        if (enabled) markShownRead()
    }

    override fun setReadOnly(readOnly: Boolean) = proximitySensor.setListening(readOnly)

    override fun observeCoordinates(): Observable<Pair<Float, Float>> = proximitySensor.registerProximityListener()

    override fun runVibrate() = vibrator.vibrate2()

    // ---- the chat ----

    override val name: Single<String> get() = Single.fromCallable { chatProfileRepository.getChatName(getChatId()) }

    override fun observeBitmap(chatId: Long): Single<Bitmap> =
        Single.fromCallable { chatProfileRepository.getChatSmallAvatar(chatId).photo }

    override fun observeNameUpdates(): Observable<ChatsManager.RX_updateChatName> =
        chats.rx_updateChatName().filter { it.chatId == getChatId() }

    override fun observeAvatarUpdates(): Observable<ChatsManager.RX_updateChatAvatar> =
        chats.rx_updateChatAvatar().filter { it.chatId == getChatId() }

    override fun observeContactUpdates(): Observable<ContactsManager.RX_contactUpdateResult> =
        gateway.contactsManager.rx_contactUpdateResult()

    override fun observeConnection(): Observable<Boolean?> =
        chats.rx_chatMuteChanged().filter { it.chatId == getChatId() }
            .map<Boolean?> { chats.getChatMutedSync(getChatId()).value }
            .startWith(Observable.fromCallable { chats.getChatMutedSync(getChatId()).value })

    override fun switchMode(enabled: Boolean): Single<Boolean> =
        Single.fromCallable { chatRepository.setChatMuted(getChatId(), enabled) }

    override fun observeChatDeleted(): Observable<ChatDeletedOnOtherDevice> =
        chats.rx_chatDeletedOnOtherDevice().filter { it.chatId == getChatId() }.map { ChatDeletedOnOtherDevice(it.chatId) }

    override fun getLatestId(): Observable<Long> =
        chats.rx_chatClosedAndDeleted().filter { it.chatId == getChatId() }.map { it.chatId }

    override fun observeUpdates(): Observable<SignalChatDeleted> =
        chats.rx_deleteChatResult().filter { it.chatId == getChatId() }
            .map { SignalChatDeleted(it.chatId, if (it.result == DeleteChatResult.Ok) ChatDeleteResult.Ok else ChatDeleteResult.UnknownError) }

    override fun clearMessages(chatId: Long): Completable = Completable.fromAction {
        chats.clearChatMessagesSync(chatId)
        messageRepository.refreshChats()
    }

    override fun observeHasUnread(): Observable<Boolean> = observeConnection().map { it == true }

    override fun resetCashMessageId(): Completable = Completable.fromAction {
        chats.clearChatUnreadMessageCountSync(getChatId())
    }

    // ---- the message list ----

    private fun buildMessages(ids: List<Long>) {
        messageRepository.refreshChats()
        ids.sorted().forEach { messageRepository.addToSelection(message(it)) }
    }

    private fun message(id: Long): Message2 = messageRepository.getChatAt(id)!!

    private fun shownMessages(): LinkedList<Message2> = messageRepository.getSelectedChats()

    /** The ids of the chat's messages around [fromMessageId] (0: its newest), oldest first */
    private fun loadIds(fromMessageId: Long, earlier: Int, later: Int): List<Long> {
        val ids = ArrayList<Long>()
        chats.requestChatMessagesFromMessageV4(getChatId(), 0, fromMessageId, earlier, later) { result ->
            if (result.result == GetChatMessagesResult.Ok) ids.addAll(result.messagesIds)
        }
        return ids
    }

    private fun markShownRead() {
        if (!screenVisible) return
        shownMessages().filter { it.status == MessageDirection.Incoming && it.origin != MessageDeliveryStatus2.Read }
            .forEach { chatRepository.setLastReadMessage(getChatId(), it.messageId) }
    }

    override fun observeNextPage(): Observable<Pair<Long, List<Long>>> = Observable.fromCallable {
        val firstUnread = chats.getChatFirstUnreadMessageSync(getChatId())
        val unreadId = if (firstUnread.result == APIResult.Ok && firstUnread.value > 0) firstUnread.value else 0L
        unreadId to loadIds(unreadId, PAGE, PAGE)
    }

    override fun loadMessagesBefore(messageId: Long, ids: List<Long>): Observable<Pair<Int, LinkedList<Message2>>> =
        Observable.fromCallable {
            buildMessages(ids)
            scrollOnLoad = true
            markShownRead()
            val list = shownMessages()
            list.indexOfFirst { it.messageId == messageId } to list
        }

    override fun observeFavorites(): Observable<LinkedList<Message2>> = Observable.fromCallable {
        markShownRead()
        shownMessages()
    }

    override fun observeLoaded(): Observable<LinkedList<Message2>> =
        chats.rx_messageDeliveryStatusChanged2().filter { it.chatId == getChatId() }
            .filter { messageRepository.isChatSelected(message(it.messageId)) }
            .map { shownMessages() }

    override fun observeLatest(): Observable<Message2> =
        chats.rx_messageAdded3().filter { it.chatId == getChatId() }.map {
            val message = message(it.messageId)
            messageRepository.addToSelection(message)
            if (message.status == MessageDirection.Incoming) scrollOnIncoming = true else scrollOnOwnMessage = true
            markShownRead()
            message
        }

    override fun observeMessage(): Observable<Message2> =
        chats.rx_messageEdited2().filter { it.chatId == getChatId() }.map {
            val message = message(it.messageId)
            messageRepository.isChatSelected(message)
            message
        }

    override fun observeLastMessage(): Observable<Message2> =
        chats.rx_messageContentStateChanged2().filter { it.chatId == getChatId() }.map {
            val message = message(it.messageId)
            messageRepository.isChatSelected(message)
            message
        }

    override fun observeAllHistory(): Observable<LinkedList<Message2>> =
        chats.rx_chatMessagesResult().filter { it.chatId == getChatId() && it.messagesIds.isEmpty() }.map {
            messageRepository.refreshChats()
            shownMessages()
        }

    override fun observeAllIds(): Observable<MutableList<Long>> =
        chats.rx_messagesDeleted2().filter { it.chatId == getChatId() }.map { deleted ->
            messageRepository.setSelectedChatIds(deleted.messagesIds)
            deleted.messagesIds.toMutableList()
        }

    override fun observeAllMessages(): Observable<LinkedList<Message2>> =
        chats.rx_messageReplyContentChanged().filter { it.chatId == getChatId() }.map {
            messageRepository.isChatSelected(message(it.messageId))
            shownMessages()
        }

    override fun observeMessagesFor(chatId: Long): Single<LinkedList<Message2>> = Single.fromCallable {
        buildMessages(loadIds(chatId, PAGE, PAGE))
        shownMessages()
    }

    override suspend fun awaitResult(ids: List<Long>) {
        ids.forEach { relatedMessageId = it }
    }

    /** The visible rows [first]..[last]: the oldest shown id when the oldest row shows, the newest when the newest shows */
    override fun getPair(first: Int, second: Int): Pair<Long?, Long?> {
        val ids = messageRepository.getSelectedChatIds()
        if (ids.isEmpty()) return null to null
        return when {
            second >= ids.size - 1 -> ids.last() to null
            first <= 0 && chats.getChatLastMessageIdSync(getChatId()).value != ids.first() -> null to ids.first()
            else -> null to null
        }
    }

    override fun resolveAlerts(messageId: Long): Observable<MutableList<Long>> = Observable.fromCallable {
        loadIds(messageId, PAGE, 0).filter { it != messageId && messageRepository.getCachedChat(it) == null }.toMutableList()
    }

    override fun observeIdList(chatId: Long): Observable<MutableList<Long>> = Observable.fromCallable {
        loadIds(chatId, 0, PAGE).filter { it != chatId && messageRepository.getCachedChat(it) == null }.toMutableList()
    }

    override fun removeIds(ids: List<Long>) {
        ids.sortedDescending().forEach { messageRepository.toggleSelection(message(it)) }
    }

    override fun selectIds(ids: List<Long>) {
        ids.sorted().forEach { messageRepository.addToSelection(message(it)) }
    }

    override fun setOnline(online: Boolean) {
        scrollOnLoad = online
    }

    override fun isSecure(): Boolean = scrollOnOwnMessage

    override fun setNotify(flag: Boolean) {
        scrollOnOwnMessage = flag
    }

    override fun isOnline(): Boolean = scrollOnLoad

    override fun setLoading(loading: Boolean) {
        scrollOnLoad = loading
    }

    override fun isLoggedIn(): Boolean = scrollOnIncoming

    override fun setAutoSave(autoSave: Boolean) {
        scrollOnIncoming = autoSave
    }

    /** The newest messages, when the list does not show them */
    override fun observeHasMore(): Observable<Triple<Int, List<Long>, Boolean>> = Observable.fromCallable {
        val last = chats.getChatLastMessageIdSync(getChatId()).value
        if (messageRepository.getCachedChat(last) != null) Triple(0, emptyList<Long>(), false)
        else Triple(0, loadIds(0, PAGE, 0), false)
    }

    override fun observePage(offset: Int, ids: List<Long>, fromEnd: Boolean): Observable<Triple<Int, LinkedList<Message2>, Boolean>> =
        Observable.fromCallable {
            if (ids.isEmpty()) Triple(offset, LinkedList<Message2>(), fromEnd)
            else {
                buildMessages(ids)
                Triple(offset, shownMessages(), fromEnd)
            }
        }

    override fun startChat(): Completable = Completable.fromAction { buildMessages(loadIds(0, PAGE, 0)) }

    override fun reloadAll() {
        buildMessages(loadIds(0, PAGE, 0))
    }

    override fun getUnreadCount(): Int = chats.getChatUnreadMessageCountSync(getChatId()).value

    override fun resetChat(id: Long) {
        if (screenVisible && baseMessageRepository.getMessage(id)?.type == MessageDirection.Incoming)
            chatRepository.setLastReadMessage(getChatId(), id)
    }

    // ---- a reply's quote ----

    override fun signalPositionReplyIdOrMessages(replyId: Long, messageId: Long): Observable<Triple<Int, Long, List<Long>>> =
        Observable.fromCallable {
            val position = messageRepository.getSelectedChatIds().indexOf(replyId)
            Triple(position, replyId, if (position >= 0) emptyList() else loadIds(replyId, PAGE, PAGE))
        }

    override fun setSetLocalMessagesAndGetPositionReplyId(replyId: Long, ids: List<Long>): Observable<Pair<Int, LinkedList<Message2>>> =
        Observable.fromCallable {
            buildMessages(ids)
            val list = shownMessages()
            list.indexOfFirst { it.messageId == replyId } to list
        }

    override fun setRelatedMessageIdFromReply(messageId: Long) {
        relatedMessageId = messageId
    }

    // ---- one message ----

    override fun observeUser(id: Long): Single<MessageContentState2> =
        Single.fromCallable { baseMessageRepository.getMessage(id)?.contentState ?: MessageContentState2.MessageContentAbsent }

    override fun observeContentType(messageId: Long): Single<MessageContentType> =
        Single.fromCallable { baseMessageRepository.getMimeType(messageId) }

    override fun observeDeliveryStatus(messageId: Long): Single<MessageDeliveryStatus2> =
        Single.fromCallable { baseMessageRepository.getDeliveryStatus(messageId) }

    override fun observeNamesList(ids: List<Long>): Observable<List<MessageContentState2>> =
        Observable.fromCallable { ids.map { baseMessageRepository.getMessage(it)?.contentState ?: MessageContentState2.MessageContentAbsent } }

    /** The messages' texts (with their senders' names when [flag] and more than one), copied to the clipboard */
    override fun observeAlias(flag: Boolean, vararg id: Long): Single<String> =
        Single.create(ChatTextExportSubscriber(id.sorted().toLongArray(), this, flag))
            .doOnSuccess { if (it.isNotEmpty()) gateway.clipboard.isAllowed(it) }

    /** A copy was made */
    override fun isEmptyText(text: String): Boolean = text.isNotEmpty()

    fun concatMessagesToSingleText(flag: Boolean, vararg id: Long): Single<String> =
        Single.create(ChatTextExportSubscriber(id, this, flag))

    override fun isMessagePinned(message: Message2): Boolean = message.pinned

    // ---- what is typed ----

    /** The input's text; true when it is empty */
    override fun changeMessage(text: String): Single<Boolean> = Single.fromCallable {
        inputText = text
        text.isEmpty()
    }

    override fun sendTextMessage(chatId: Long): Completable = Completable.fromAction {
        chats.sendChatMessage(chatId, inputText)
        chats.clearChatDraftSync(chatId)
    }

    override fun observeAvatar(id: Long): Single<QuotedMessage> = Single.fromCallable {
        replyMessageId = id
        messageRepository.getChatStatus(id)!!
    }

    override fun replyTextMessage(): Completable = Completable.fromAction {
        chats.updateChatDraftV2StructSync(getChatId(), ChatDraftV2(inputText, ChatDraftType.ReplyDraft, replyMessageId))
        chats.replyWithChatMessage(getChatId(), inputText)
        replyMessageId = 0L
    }

    override fun resetAll(): Completable = Completable.fromAction {
        replyMessageId = 0L
        chats.clearChatDraftReplyIdSync(getChatId())
    }

    /** The text of the message to edit */
    override fun observeDraft(chatId: Long): Single<String> = Single.fromCallable {
        editMessageId = chatId
        chats.getMessageTextSync(chatId).value ?: ""
    }

    override fun editTextMessage(): Completable = Completable.fromAction {
        chats.editMessage(editMessageId, inputText)
        chats.clearChatDraftSync(getChatId())
        editMessageId = 0L
    }

    override fun onEditCancel(): Completable = Completable.fromAction {
        editMessageId = 0L
        chats.clearChatDraftSync(getChatId())
    }

    override fun saveDraft(chatId: Long, draftType: DraftType): Completable = Completable.fromAction {
        val type = when (draftType) {
            DraftType.MESSAGE_DRAFT -> ChatDraftType.MessageDraft
            DraftType.REPLY_DRAFT -> ChatDraftType.ReplyDraft
            DraftType.EDITED_MESSAGE_DRAFT -> ChatDraftType.EditedMessageDraft
        }
        val related = when (draftType) {
            DraftType.MESSAGE_DRAFT -> 0L
            DraftType.REPLY_DRAFT -> replyMessageId
            DraftType.EDITED_MESSAGE_DRAFT -> editMessageId
        }
        if (inputText.isEmpty() && type == ChatDraftType.MessageDraft) chats.clearChatDraftSync(chatId)
        else chats.updateChatDraftV2StructSync(chatId, ChatDraftV2(inputText, type, related))
    }

    override fun getDraft(): Single<MessageDraft> = Single.fromCallable {
        val draft = chats.getChatDraftV2StructSync(getChatId())
        val value = draft.value
        if (draft.result != APIResult.Ok || value == null) MessageDraft()
        else MessageDraft(value.text, when (value.type) {
            ChatDraftType.ReplyDraft -> DraftType.REPLY_DRAFT
            ChatDraftType.EditedMessageDraft -> DraftType.EDITED_MESSAGE_DRAFT
            else -> DraftType.MESSAGE_DRAFT
        }, value.linkedMessageId)
    }

    override fun observeTitle(): Single<String> = Single.fromCallable { inputText.take(MAX_TEXT) }

    // ---- removing ----

    override fun deleteMessagesAndGetMessages(chatId: Long, ids: List<Long>): Single<List<Message2>> = Single.create { emitter ->
        chats.removeChatMessages(chatId, ArrayList(ids)) { _, results ->
            messageRepository.setSelectedChatIds(results.filter { it.result == com.taldanex.apigen.enums.MessageRemoveResult.Ok }.map { it.messageId })
            emitter.onSuccess(shownMessages())
        }
    }

    // ---- selecting ----

    override val pageSize: Int get() = synchronized(selectedMessages) { selectedMessages.size }

    override fun hasSelection(message: Message2): Boolean = synchronized(selectedMessages) { message.messageId in selectedMessages }

    /** Selects the message, or unselects it when it was selected */
    override fun isGalleryEnabled(message: Message2) {
        synchronized(selectedMessages) {
            if (!selectedMessages.remove(message.messageId)) selectedMessages.add(message.messageId)
        }
    }

    override fun getAllSelections(): List<Message2> = synchronized(selectedMessages) { selectedMessages.toList() }
        .mapNotNull { messageRepository.getCachedChat(it) }

    override fun getSize(): Int = pageSize

    override fun reset() {
        synchronized(selectedMessages) { selectedMessages.clear() }
    }

    override suspend fun deleteThreadIfEmpty(ids: List<Long>) {
        synchronized(selectedMessages) { selectedMessages.removeAll(ids) }
    }

    // ---- searching in the chat ----

    override fun observeVisible(query: String): Single<Pair<Int, SearchMessageResult>> = Single.create { emitter ->
        chats.requestSearchChatMessages(getChatId(), query, 0, 0) { _, _, _, _, ids ->
            // newest first: the first is where the search starts
            val found = ids.sortedDescending().toMutableList()
            chatEntity.searchResult = SearchMessageResult(found.firstOrNull() ?: -1L, found, if (found.size > 1) 1 else -1, -1)
            emitter.onSuccess(messageRepository.getSelectedChatIds().indexOf(chatEntity.searchResult.currentMessageId) to chatEntity.searchResult)
        }
    }

    private fun positionOfFound(): Pair<Int, SearchMessageResult?> {
        val result = chatEntity.searchResult
        return messageRepository.getSelectedChatIds().indexOf(result.currentMessageId) to result
    }

    private fun moveFound(step: Int): Pair<Int, SearchMessageResult?> {
        val result = chatEntity.searchResult
        val index = (result.messages.indexOf(result.currentMessageId) + step).coerceIn(0, maxOf(result.messages.size - 1, 0))
        if (result.messages.isNotEmpty()) {
            chatEntity.searchResult = result.copy(currentMessageId = result.messages[index],
                upperIndex = if (index + 1 < result.messages.size) index + 1 else -1, lowerIndex = index - 1)
        }
        return positionOfFound()
    }

    /** The found message above the current one */
    override fun observeCountAndItem(): Single<Pair<Int, SearchMessageResult?>> = Single.fromCallable { moveFound(1) }

    /** The found message below the current one */
    override fun observeNewCount(): Single<Pair<Int, SearchMessageResult?>> = Single.fromCallable { moveFound(-1) }

    override fun shareChat(): Completable = Completable.complete()

    override fun observeSelection(): Observable<MutableList<Long>> = Observable.fromCallable {
        loadIds(chatEntity.searchResult.currentMessageId, PAGE, PAGE).toMutableList()
    }

    override fun observeContents(ids: MutableList<Long>): Observable<Pair<SearchMessageResult, LinkedList<Message2>>> =
        Observable.fromCallable {
            buildMessages(ids)
            chatEntity.searchResult to shownMessages()
        }

    override val count: Int get() = positionOfFound().first

    override fun getSearchResult(ids: List<Long>): SearchMessageResult {
        val result = chatEntity.searchResult
        val left = result.messages.filter { it !in ids }.toMutableList()
        val current = if (result.currentMessageId in left) result.currentMessageId else left.firstOrNull() ?: -1L
        chatEntity.searchResult = SearchMessageResult(current, left, -1, -1)
        return chatEntity.searchResult
    }

    override fun clearAll(): Completable = Completable.fromAction { chatEntity.searchResult = SearchMessageResult() }

    // ---- forwarding and sharing ----

    override fun registerListener(useOpus: ChatShareState) = shareRepository.setState(useOpus)

    // M: what another app shared and the chat picker opened this chat for (a text, a file, several files): taken once;
    // a shared contact or forwarded messages the picker sends itself
    private var shared: ChatShareState = app.audio.share.ReadyShareState

    override fun getSettingsStore(): ChatShareState {
        val state = shareRepository.getState()
        if (state.chatId != getChatId() || state !is app.audio.share.ChatLinkRequest && state !is app.audio.share.ShareFile &&
            state !is app.audio.share.ShareMultiFile) return app.audio.share.ReadyShareState
        shareRepository.resetSearch()
        shared = state
        return state
    }

    override fun shareContact(contactId: Long): Completable = Completable.fromAction {
        chats.sendChatContactMessage(getChatId(), contactId)
    }

    override fun sendContactMessage(chatId: Long, contactId: Long): Completable = Completable.fromAction {
        chats.sendChatContactMessage(chatId, contactId)
    }

    override fun addAlias(alias: String?): Completable = Completable.fromAction {
        if (!alias.isNullOrEmpty()) chats.sendChatMessage(getChatId(), alias)
    }

    // ---- stickers and voice messages ----

    override fun sendText(text: String): Completable = Completable.fromAction { chats.replyWithChatSticker(getChatId(), text) }

    override fun updateName(chatId: Long, name: String): Completable = Completable.fromAction { chats.sendChatSticker(chatId, name) }

    override fun createChat(name: String?): Completable = Completable.fromAction {
        chats.replyWithChatVoiceMessage(getChatId(), name, File(name ?: "").name)
    }

    override fun renameChat(chatId: Long, name: String?): Completable = Completable.fromAction {
        chats.sendChatVoiceMessage(chatId, name, File(name ?: "").name)
    }

    override fun isVoiceFileShort(voiceFilename: String): Single<Boolean> =
        Single.create(ConditionalDeleteSubscriber(fileController.getFileEntryByPath(voiceFilename), this))

    override fun stopAll() {
        gateway.audioDeviceManager.stopPlay()
    }

    // ---- files ----

    override fun isValidChatName(text: String): Boolean = FileTypeDetector.isImageFile(fileController.getDisplayName(text))

    override fun isValidName(typed: String): Boolean = FileTypeDetector.isVideoFile(fileController.getDisplayName(typed))

    override fun isKnownUrl(url: String): Boolean = fileController.isUriTempFile(url)

    override fun observeContactInfo(ids: List<String>): Observable<ProgressOrResult<List<ContainerFile>>> =
        saveFilesWithProgress(ids)

    override fun saveFilesWithProgress(paths: List<String>): Observable<ProgressOrResult<List<ContainerFile>>> =
        fileController.writeFilesWithProgress(paths, getChatId()).map { ProgressOrResult<List<ContainerFile>>(it.progress, it.result, it.progressText, it.success, it.progressResult) }

    override fun sendFileMessage(chatId: Long, files: List<ContainerFile>): Completable = Completable.fromAction {
        files.forEach { chats.sendChatMessageWithFile(chatId, it.corePath, File(it.corePath).name) }
    }

    override fun sendImageMessage(chatId: Long, files: List<ContainerFile>): Completable = Completable.fromAction {
        files.forEach { chats.sendChatImageMessage(chatId, it.corePath, File(it.corePath).name) }
    }

    override fun replyFileMessage(files: List<ContainerFile>): Completable = Completable.fromAction {
        files.forEach { chats.replyWithChatMessageWithFile(getChatId(), it.corePath, File(it.corePath).name) }
    }

    override fun replyImageMessage(file: ContainerFile): Completable = Completable.fromAction {
        chats.replyWithChatImageMessage(getChatId(), file.corePath, File(file.corePath).name)
    }

    /** The file's path in the container: a file just written there has only its core file name (the path). */
    private val ContainerFile.corePath: String get() = filePath.ifEmpty { fileName }

    override fun startDownloading(messageId: Long): Completable = Completable.fromAction { chats.startContentDownloading(messageId) }

    override fun selectChat(chatId: Long): Completable = Completable.fromAction { chats.stopContentDownloading(chatId) }

    override fun pinChat(chatId: Long): Completable = Completable.fromAction { chats.startContentUploading(chatId) }

    override fun deleteChat(chatId: Long): Completable = Completable.fromAction { chats.stopContentUploading(chatId) }

    override fun observeFile(id: Long): Observable<ProgressOrResult<Any>> =
        fileController.createTempFileWithProgress2(baseMessageRepository.getContentFileName(id))

    override fun exportFile(avatar: File): Single<Uri> = Single.fromCallable { fileController.getUriFromFile(avatar) }

    override fun isMediaFileFromContainer(messageId: Long): Single<Boolean> = Single.fromCallable {
        val name = baseMessageRepository.getContentFileName(messageId)
        FileTypeDetector.isImageFile(name) || FileTypeDetector.isVideoFile(name)
    }

    /** Saves the message's file in Downloads */
    override fun deleteMessage(messageId: Long): Completable = Completable.fromAction {
        fileController.copyCoreFileToTemp(baseMessageRepository.getContentFileName(messageId))
    }

    /** Saves the message's picture in the gallery */
    override fun leaveChat(chatId: Long): Completable = Completable.fromAction {
        fileController.addImageToGallery(fileController.getUriFromFile(
            fileController.copyCoreFileToTemp(baseMessageRepository.getContentFileName(chatId))).toString())
    }

    override val cameraUri: Uri get() = fileController.createCameraUri(".jpg")

    override fun observeImage(avatarUrl: String): Single<Uri> = Single.fromCallable { fileController.getUriPhotoFromCamera().uriFile }

    override fun uploadUri(uri: Uri): Single<Uri> = Single.fromCallable { fileController.resolveUri(uri) }

    override val titles: Single<String> get() = Single.fromCallable { "message_${System.currentTimeMillis()}.txt" }

    /** A long text written into a file of its own */
    override fun observePair(alias: String, url: String): Single<Pair<String, String>> =
        Single.fromCallable { (fileController.writeMessageFile(url, alias)?.toString() ?: "") to url }

    override fun handleSharedFile(): Maybe<Pair<String, String>> = Maybe.fromCallable {
        (shared as? app.audio.share.ShareFile)?.let { "" to it.uri.toString() }
    }

    override fun getShareMultiFileUris(): Single<List<String>> = Single.fromCallable {
        (shared as? app.audio.share.ShareMultiFile)?.uris?.map { it.toString() }
            ?: (shared as? app.audio.share.ShareFile)?.let { listOf(it.uri.toString()) } ?: emptyList()
    }

    override fun joinSelf(): Completable = Completable.fromAction { fileController.deleteTempFiles() }

    override fun clearCache(): Completable = Completable.fromAction { chats.clearChatUnreadMessageCountSync(getChatId()) }

    // ---- web pages, comments, links ----

    override fun processUrl(messageId: Long): Single<RequestProcessUrl> = chatRepository.getRequestProcessUrl(messageId)

    // the core tells what the link is; an invite link (internal, JoinChat) is followed by joining its chat (UrlResolveCallback)
    override fun observeUrl(url: String): Single<RequestProcessUrl> = Single.create { emitter ->
        val resolved = UrlResolveCallback(this, url, emitter)
        chatRepository.searchUsers(url) { info, result -> resolved(info, result ?: app.chat.model.ChatActionResult.NETWORK_ERROR) }
    }

    override fun observeStatus(id: Long): Single<Pair<WebPageResult, Int>> = Single.create { emitter ->
        messageRepository.requestChatDetails(id, ImageResultCallback(this, id, emitter))
    }

    override fun requestCommentsForMessage(message: WebPageMessage): Observable<Int> = Observable.create { emitter ->
        chatRepository.requestChatByUrlCommentsCount(message.url, ChatByUrlCallback(emitter, this, message))
    }

    override fun getReferrer(messageId: Long): Single<String> =
        Single.fromCallable { chatRepository.getMessageText(messageId).result ?: "" }

    override fun getChatById(messageId: Long, referrer: String): Single<Long> = Single.create { emitter ->
        chatRepository.requestChatByUrl(referrer, referrer) { result -> emitter.onSuccess(result.chatId) }
    }

    override fun addAnalyticsEventClickInfoBubble(message: WebPageMessage): Completable = Completable.complete()

    override fun addAnalyticsEventClickMiniBubble(message: MiniBubbleMessage): Completable = Completable.complete()

    fun createTempUriForContainerFile(ids: List<Long>): Observable<ProgressOrResult<List<String>>> =
        fileController.getTempUriFromContainer2(ids.map { baseMessageRepository.getContentFileName(it) })

    fun prepareMessage(message: Message2) {
        messageRepository.isChatSelected(message)
    }

    // ---- what other chat screens ask ----

    override suspend fun awaitHasMore(): Boolean = hasMore()

    override fun observeIsOwner(): Single<Boolean> = Single.fromCallable { config == ChatMemberRole2.Admin }

    override fun isChatSelected(): Single<TimedFlag> = chatRepository.fetchMessageStatus(getChatId())

    override fun observeMediaInfo(): Single<CoreEvent> = Single.just(StoppedEvent)

    override fun getLatest(): Observable<Long> = observeLastId()

    override fun observeLastId(): Observable<Long> = chats.rx_lastMessageChanged().filter { it.chatId == getChatId() }.map { it.messageId }

    override fun observeJoinStatus(): Single<JoinChatResult> = Single.just(JoinChatResult.ALREADY_MEMBER)

    override fun observeChatInfo(): Single<CoreChatTypeInfo> = Single.fromCallable { getChatInfo() }

    override fun getChatInfo(): CoreChatTypeInfo = chatRepository.getChatTypeInfo(getChatId())

    override fun observeIsActive(): Single<Boolean> = Single.fromCallable { isActive }

    override fun observeChatEvent(): Single<CoreEvent> = Single.just(StoppedEvent)

    override fun observeIsEncrypted(): Single<Boolean> = Single.fromCallable { getChatInfo().chatTypeProperties?.encrypted ?: false }

    override fun getId(): Single<Long> = Single.fromCallable { getChatId() }

    override fun observeIsMuted(): Single<Boolean> = Single.fromCallable { chats.getChatMutedSync(getChatId()).value }

    override fun observeBadge(): Observable<*> = chats.rx_totalUnreadMessagesCountChanged()

    override fun observeIsPinned(): Single<Boolean> = Single.fromCallable { chatRepository.isChatPinned(getChatId()) }

    override fun observeTyping(): Observable<SignalChatMembersUpdated> = chatRepository.observeChatTyping(getChatId())

    override fun observeEvents(): Observable<*> = chats.rx_chatMembersUpdated()

    override fun observeErrors(): Observable<*> = chats.rx_leaveChatResult()

    override fun observeLatestNonNull(): Observable<*> = observeLatest()

    override fun observeSize(): Single<Int> = Single.fromCallable { messageRepository.getSelectedChatIds().size }

    override fun observeIsReady(): Single<Boolean> = areCoreAlive()

    override fun muteChat(muted: Boolean): Completable = Completable.fromAction { chatRepository.setChatMuted(getChatId(), muted) }

    override fun removeMessage(message: Message2) {
        messageRepository.setSelectedChatIds(listOf(message.messageId))
    }

    override fun clearHistory(): Completable = clearMessages(getChatId())

    // ---- the core's pages of message ids (the presenter package's callbacks) ----

    /** Keeps the page's oldest id as where the next earlier page starts, and whether there are more earlier ones */
    fun applyFirstMessageId(result: app.chat.model.MessagesIdsResult2, count: Int) {
        if (result.messagesIds.isNotEmpty()) messageRepository.selectChat(result.messagesIds[0])
        messageRepository.setSyncing(result.haveMoreEarlier || result.messagesIds.size >= count)
    }

    fun resetMessageState() {
        messageRepository.refreshChats()
    }

    fun addMessagesDown(ids: List<Long>) {
        ids.sorted().forEach { messageRepository.addToSelection(message(it)) }
    }

    companion object {
        const val PAGE = 25
        const val MAX_TEXT = 4096
    }
}
