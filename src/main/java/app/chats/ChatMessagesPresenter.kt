/*
 * Keeps an in-memory list of chat messages, with duplicates removed by id, and turns raw message
 * records from the chats manager into typed Message2 models. buildMessage reads a message's info
 * and MIME type and picks a builder for its content type. Each builder starts from
 * buildMessageBase, which resolves the sender, status, reply quote and date. The list and its
 * companion id set are edited together by insert and append helpers, which cap them at 200
 * entries. Synthetic date markers flagged isIncoming are added and stripped without touching the
 * id set. Simple setters pass flags and ids to getters through private fields, and four observers
 * re-emit manager signals on the IO scheduler as app models.
 */
package app.chats

import android.graphics.Bitmap
import android.text.TextUtils
import com.taldanex.R
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.PreviewImageResult
import com.taldanex.apigen.structs.MessageInfo
import com.taldanex.apigen.structs.MessagePreviewInfo
import com.taldanex.apigen.utils.AudioUtils
import app.base.BaseGatewayScope
import app.chat.adapter.ChatGatewayImpl
import app.chat.model.CoreChatTypeInfo
import app.chat.model.LastMessageChanged
import app.chat.model.MessageContentType
import app.chat.model.MessageServiceType
import app.chat.model.TotalUnreadMessagesCountChanged
import app.chat.model.ChatLastMessageStatusChanged
import app.chat.model.ChatMessagesResult
import app.chat.model.RemoveChatMessages
import app.chats.messages.MessageGateway
import app.component.injection.AppComponents
import app.core.contact.CoreRequestResult
import app.core.contact.CoreResultType
import app.api.removeChatMessages
import app.util.BitmapUtils
import app.util.FileTypeDetector
import app.core.util.time.DateTimeUtils
import app.messages.webpage.ContactMessage
import app.messages.webpage.FileMessage
import app.messages.webpage.FileThumbMessage
import app.messages.webpage.Message2
import app.messages.webpage.MessagePreviewInfo2
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.QuotedMessage
import app.messages.webpage.CallServiceMessage
import app.messages.webpage.ServiceMessage
import app.messages.webpage.JsonPayloadMessage
import app.messages.webpage.TextMessage
import app.messages.webpage.VoiceMessage
import app.messages.webpage.WebPageImage
import app.messages.webpage.WebPageMessage
import app.messages.webpage.WebPageResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.LinkedList
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList
import com.taldanex.apigen.iface.ChatsManager
import io.reactivex.functions.Function

/**
 * Implements ChatsInteractor over the gateway from BaseGatewayScope; systemGateway and
 * dateTimeUtils are lateinit and must be assigned before any message is built, or access throws
 * UninitializedPropertyAccessException.
 */
class ChatMessagesPresenter : BaseGatewayScope(), ChatsInteractor {
    lateinit var systemGateway: AppComponents
    lateinit var dateTimeUtils: DateTimeUtils

    /**
     * Plain values handed from a setter to a getter, starting at -1 or false until set: openChat
     * to getSelectedChatId, setChatFilter to getChatCount, setSortOrder to getUnreadChatCount,
     * selectChat to getLastChatId, deleteChat to getCurrentChatId.
     */
    private var lastReadId = -1L
    private var totalCount = -1
    private var position = -1
    private var oldestId = -1L
    private var newestId = -1L
    /**
     * Flags paired the same way: setSearchMode to isLoadingMore, setNotificationsEnabled to
     * isSelectionMode, setSelectAllEnabled to isSyncing, setSyncing to hasMoreChats.
     */
    private var hasOlder = false
    private var hasNewer = false
    private var loadingNewer = false
    private var loadingOlder = false
    /**
     * Display order of messages and date markers; copy-on-write, so an iteration sees a snapshot
     * even while another thread edits the list.
     */
    var messages = CopyOnWriteArrayList<Message2>()
    /**
     * Ids of the real messages in the list, used to choose between replacing and adding; date
     * markers are never added here.
     */
    var messageIds = ConcurrentSkipListSet<Long>()

    /**
     * Builds the fields every message type shares; it makes several synchronous manager calls
     * (mapping, sender name, referenced contact, reply lookup) and blocks until they return.
     */
    private fun buildMessageBase(dir: MessageContentType, messageInfo: MessageInfo): Message2 {
        val messageId = messageInfo.messageId
        val dateTime = messageInfo.dateTime
        val time = dateTime.time
        val formattedDate = dateTimeUtils.formatDate(dateTime.time)
        val contactId = messageInfo.contactId
        val type = messageInfo.type
        val messageType = MessageGateway.mapper.mapMessageType(type)
        val deliveryStatus = messageInfo.deliveryStatus
        val status = MessageGateway.mapper.mapDeliveryStatus(deliveryStatus)
        val contentState = messageInfo.contentState
        val state = MessageGateway.mapper.mapContentState(contentState)
        val fileProgress = messageInfo.fileProgress
        val senderName = getSenderName(contactId)
        // The text of some messages carries the id of the contact they refer to
        val chatReplyId = messageInfo.text.toLongOrNull()
        // -1 means no referenced contact, and then whom stays empty with no lookup; for text "57"
        // whomId is 57 and whom is that contact's display name.
        val whomId = chatReplyId ?: -1L
        val whom = if (whomId != -1L) gateway.contactsManager.getContactDisplayNameSync(whomId).value else ""
        val forwarded = messageInfo.forwardedFlag

        // A quote is attached only for a positive replyId whose lookup returns Ok; otherwise reply
        // is null.
        val reply = if (messageInfo.replyId > 0) {
            val replyInfoResult = gateway.chatsManager.getMessageInfoSync(messageInfo.replyId)
            if (replyInfoResult.result == APIResult.Ok) buildReplyInfo(replyInfoResult.value, messageInfo.replyId, messageInfo.messageId) else null
        } else null

        var isOwn = false
        // Contact id 1 marks the current user, the same rule getSenderName uses.
        if (contactId == 1L) isOwn = true
        val text = messageInfo.text

        return Message2(messageId, time, formattedDate, dir, messageType, status, state, fileProgress, senderName, null, forwarded, reply, contactId, isOwn, whomId, whom, text)
    }

    /**
     * Adds at the front unless the id is already known, in which case the existing entry is
     * replaced in place so position and size stay the same; if the id is known but no list entry
     * has it, nothing is added.
     */
    private fun insertMessage(message: Message2) {
        if (messageIds.contains(message.messageId)) {
            val pos = messages.indexOfFirst { it.messageId == message.messageId }
            if (pos >= 0) messages[pos] = message
        } else {
            messageIds.add(message.messageId)
            messages.add(0, message)
        }
    }

    /**
     * Same replace-or-add rule as insertMessage, but new messages go to the end of the list.
     */
    private fun appendMessageAtEnd(message: Message2) {
        if (messageIds.contains(message.messageId)) {
            val pos = messages.indexOfFirst { it.messageId == message.messageId }
            if (pos >= 0) messages[pos] = message
        } else {
            messageIds.add(message.messageId)
            messages.add(message)
        }
    }

    /**
     * Drops the given messages' ids from the id set only; callers remove the list entries
     * themselves.
     */
    private fun forgetMessages(list: List<Message2>) {
        list.forEach { messageIds.remove(it.messageId) }
    }

    /**
     * True when a message with this id is in the current list; no manager call is made.
     */
    override fun isChatMuted(messageId: Long): Boolean = messages.any { it.messageId == messageId }

    /**
     * Builds a quote for the given id from a fresh lookup, with -1 as the quoting message id.
     */
    override fun getChatStatus(messageId: Long): QuotedMessage {
        val result = gateway.chatsManager.getMessageInfoSync(messageId)
        return buildReplyInfo(result.value, messageId, -1L)
    }

    /**
     * Returns a new LinkedList copy, so changes made by the caller do not reach this list.
     */
    override fun getSelectedChats(): LinkedList<Message2> = LinkedList<Message2>(messages)

    override fun getSelectedChatIds(): List<Long> = messages.map { e -> e.messageId }

    override fun setChatFilter(n: Int) {
        totalCount = n
    }

    // Keeps at most 200 messages, dropping the oldest ones at the end of the list
    @Synchronized
    override fun addToSelection(message: Message2) {
        val i = messages.size + 1
        if (i > 200) {
            // max is always 199 in this branch: with 200 entries i is 201, so the sublist from 199
            // to 200 drops one entry and the insert brings the size back to 200; with 250 entries
            // it drops 51.
            val max = messages.size - (i - 200)
            val min = if (max >= messages.size) messages.size - 1 else max
            val groupable = messages.subList(min, messages.size)
            // Ids are forgotten while the sublist view still holds its entries; clearing the view
            // then removes those entries from messages itself.
            forgetMessages(groupable)
            groupable.clear()
            insertMessage(message)
        } else insertMessage(message)
    }

    // Keeps at most 200 messages, dropping the ones at the start of the list
    @Synchronized
    override fun toggleSelection(message: Message2) {
        val i = messages.size + 1
        if (i > 200) {
            val overflow = i - 200
            // Example: with 200 entries overflow is 1, so only index 0 is dropped before
            // appending; with 250 entries the first 51 go, leaving 199 plus the new one.
            val toIndex = if (overflow >= messages.size - 1) messages.size else overflow
            val groupable = messages.subList(0, toIndex)
            forgetMessages(groupable)
            groupable.clear()
            appendMessageAtEnd(message)
        } else appendMessageAtEnd(message)
    }

    override fun setSelectAllEnabled(n: Boolean) {
        this.loadingNewer = n
    }

    override fun setSortOrder(n: Int) {
        this.position = n
    }

    /**
     * Rebuilds the leading date marker: every isIncoming entry is removed, then one marker for the
     * new first message is put at the front; an empty list is left alone before and after the
     * purge.
     */
    override fun clearSelection() {
        if (messages.size == 0) return
        messages.removeAll(ChatStateFilterTwo)
        if (messages.size == 0) return
        // If the first message has id 42 the marker gets id -42 and, through buildDateMarker, that
        // message's formatted date; its chatId comes from the last entry.
        val j = -messages[0].messageId
        val s = buildDateMarker(j, messages[messages.size - 1].chatId)
        messages.add(0, s)
    }

    /**
     * Same as clearSelection, but the single marker is built from the last message and appended at
     * the end; a last id of 90 gives marker id -90.
     */
    override fun clearCache() {
        if (messages.size == 0) return
        messages.removeAll(ChatStateFilterThree)
        if (messages.size == 0) return
        val j = -messages[messages.size - 1].messageId
        val s = buildDateMarker(j, messages[messages.size - 1].chatId)
        messages.add(s)
    }

    /**
     * Removes the given ids from both the id set and the list; a marker goes only if its negative
     * id is listed.
     */
    override fun setSelectedChatIds(ids: List<Long>) {
        messageIds.removeAll(ids)
        messages.removeAll(MessageIdFilter(ids))
    }

    override fun isSelectionMode(): Boolean = hasNewer

    /**
     * Replaces the entry with the same id in place, or adds the message at the front through
     * insertMessage when it is absent.
     */
    @Synchronized
    override fun removeFromSelection(message: Message2) {
        val ps = messages.indexOfFirst { it.messageId == message.messageId }
        if (ps >= 0) messages[ps] = message
        else {
            insertMessage(message)
        }
    }

    /**
     * Always returns a Message2: an empty one carrying only the id when the lookup is null, has no
     * result or reports InvalidId.
     */
    private fun buildMessage(messageId: Long): Message2 {
        val messageInfo = gateway.chatsManager.getMessageInfoSync(messageId)
        if (messageInfo == null || messageInfo.result == null || messageInfo.result == APIResult.InvalidId) {
            return Message2().also { it.messageId = messageId }
        } else {
            val mimeTypeResult = gateway.chatsManager.getMessageMimeTypeEnumSync(messageId)
            // The dedicated MIME-type call wins when it returns Ok; otherwise the type stored in
            // the message info is used.
            val mimeType = if (mimeTypeResult.result == APIResult.Ok) mimeTypeResult.value else messageInfo.value.mimeTypeEnum
            val dir = MessageGateway.mapper.mapMimeType(mimeType)
            // An exhaustive when over MessageContentType with no else, so a new content type won't
            // compile until it has a builder; Backup, Unknown and Removed use the text builder.
            val message: Message2 = when (dir) {
                MessageContentType.Attachment -> buildAttachmentMessage(dir, messageInfo.value)
                MessageContentType.Backup -> buildTextMessage(dir, messageInfo.value)
                MessageContentType.Contact -> buildContactMessage(dir, messageInfo.value)
                MessageContentType.Text -> buildTextMessage(dir, messageInfo.value)
                MessageContentType.Voice -> buildVoiceMessage(dir, messageInfo.value)
                MessageContentType.Image -> buildImageMessage(dir, messageInfo.value)
                MessageContentType.ServiceMessage -> buildServiceMessage(dir, messageInfo.value)
                MessageContentType.Sticker -> buildStickerMessage(dir, messageInfo.value)
                MessageContentType.TextWithPreview -> buildPreviewMessage(dir, messageInfo.value)
                MessageContentType.MiniBubble -> buildMiniBubble(dir, messageInfo.value)
                MessageContentType.Unknown -> buildTextMessage(dir, messageInfo.value)
                MessageContentType.Removed -> buildTextMessage(dir, messageInfo.value)
            }

            // Chat type and service type are set after the builder runs, so every content type
            // gets them; the chat type is stored in errorCode.
            val chatType = getChatType(messageInfo.value.chatId)
            message.errorCode = chatType.chatType
            val serviceTypeResult = gateway.chatsManager.getServiceMessageTypeEnumSync(message.messageId)
            message.serviceType = MessageGateway.mapper.mapServiceMessageType(serviceTypeResult.value)
            return message
        }
    }

    /**
     * Keeps the raw text as the payload next to the sticker JSON read from the bundled assets.
     */
    private fun buildStickerMessage(dir: MessageContentType, messageInfo: MessageInfo): JsonPayloadMessage {
        val payload = messageInfo.text
        val stickerJson = readStickerText(messageInfo)
        val base = buildMessageBase(dir, messageInfo)
        return JsonPayloadMessage(base, payload, stickerJson)
    }

    private fun readStickerText(messageInfo: MessageInfo): String {
        val fileName = messageInfo.text
        // Trailing empty pieces are dropped, so "pack_smile_" still counts as two parts.
        val parts = fileName.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val pack: String
        val name: String

        // Two parts map to Stickers/<first>/<second>.json, so "abc_smile" reads
        // Stickers/abc/smile.json; any other count needs at least six parts, and "a_b_c_d_e_f"
        // reads Stickers/a_b/c_d_e_f with no extension added.
        if (isPairSticker(parts)) {
            pack = parts[0]
            name = parts[1] + ".json"
        } else {
            pack = parts[0] + "_" + parts[1]
            name = parts[2] + "_" + parts[3] + "_" + parts[4] + "_" + parts[5]
        }

        val stream = systemGateway.resourceProvider.assets.open("Stickers/$pack/$name")
        // use closes the reader even if reading fails; the whole asset comes back as one UTF-8
        // string.
        return BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { it.readText() }
    }

    private fun isPairSticker(parts: Array<String>): Boolean {
        return parts.size == 2
    }

    private fun buildTextMessage(dir: MessageContentType, messageInfo: MessageInfo): Message2 {
        val text = messageInfo.text
        val base = buildMessageBase(dir, messageInfo)
        val edited = isMessageEdited(messageInfo.messageId)
        return TextMessage(base, text, edited)
    }

    /**
     * Resolves the contact id attached to the message, then that contact's name and company.
     */
    private fun buildContactMessage(dir: MessageContentType, messageInfo: MessageInfo): ContactMessage {
        val contactId = gateway.chatsManager.getContactMessageContactIdSync(messageInfo.messageId)
        val contactName = gateway.contactsManager.getContactNameSync(contactId.value)
        val organization = gateway.contactsManager.getContactCompanySync(contactId.value)
        val base = buildMessageBase(dir, messageInfo)
        return ContactMessage(base, contactId.value, contactName.value, organization.value)
    }

    private fun buildMiniBubble(dir: MessageContentType, messageInfo: MessageInfo): MiniBubbleMessage {
        val base = buildMessageBase(dir, messageInfo)
        val text = messageInfo.text
        val edited = isMessageEdited(messageInfo.messageId)
        return MiniBubbleMessage(base, text, isEdited = edited)
    }

    /**
     * Any result other than Ok counts as not edited.
     */
    private fun isMessageEdited(messageId: Long): Boolean {
        val result = gateway.chatsManager.getMessageEditedFlagSync(messageId)
        return if (result.result == APIResult.Ok) result.value else false
    }

    /**
     * Every service type yields a plain ServiceMessage except CallService, which gets call
     * details; the trailing else covers values not listed.
     */
    private fun buildServiceMessage(dir: MessageContentType, messageInfo: MessageInfo): ServiceMessage {
        val m = MessageGateway.mapper.mapServiceMessageType(messageInfo.serviceMessageTypeEnum)
        return when (m) {
            MessageServiceType.SingleChatCreated -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatCreated -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatUserAdded -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatUserExcluded -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatUserExit -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatNameChanged -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatAvatarChanged -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatClosed -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatJoined -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.CallService -> buildCallMessage(dir, messageInfo)
            MessageServiceType.ConferenceCallStarted -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.GroupChatAdminRightsAssigned -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelAdminRightsAssigned -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelCreated -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelUserAdded -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelUserExcluded -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelUserExit -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelNameChanged -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelAvatarChanged -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelClosed -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ChannelJoined -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.ScreenshotTaken -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            MessageServiceType.Unknown -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
            else -> ServiceMessage(buildMessageBase(dir, messageInfo), m)
        }
    }

    /**
     * Gets or creates the call record from the message text and id, then copies its call type and
     * duration in seconds.
     */
    private fun buildCallMessage(dir: MessageContentType, messageInfo: MessageInfo): CallServiceMessage {
        val call = gateway.callsManager.getOrCreateCallRecordByServiceMessageDataSync(messageInfo.text, messageInfo.messageId)
        val callType = call.callType
        val duration = call.callDurationSec
        val base = buildMessageBase(dir, messageInfo)
        return CallServiceMessage(base, callType, duration)
    }


    /**
     * Empties the list and the id set together so they stay in step.
     */
    @Synchronized
    override fun refreshChats() {
        messageIds.clear()
        messages.clear()
    }

    /**
     * Removes only date markers (isIncoming entries), leaving real messages and their ids.
     */
    @Synchronized
    override fun loadMoreChats() {
        messages.removeAll(ChatStateFilterOne)
    }

    override fun openChat(position: Long) {
        this.lastReadId = position
    }

    /**
     * Asynchronous: PreviewImageCallback later calls back with a bitmap on Ok, or with only the
     * mapped status otherwise.
     */
    override fun requestChatDetails(messageId: Long, callback: (WebPageImage?) -> Unit) {
        gateway.chatsManager.requestMessagePreviewImage(messageId, PreviewImageCallback(callback, this))
    }

    override fun selectChat(id: Long) {
        oldestId = id
    }

    /**
     * Falls back to a WebPageMessage with only the base fields when the preview lookup does not
     * map to Ok.
     */
    private fun buildPreviewMessage(dir: MessageContentType, messageInfo: MessageInfo): WebPageMessage {
        val result = loadPreview(messageInfo.messageId)
        return if (result.type == CoreResultType.Ok) {
            val preview = result.result
            val base = buildMessageBase(dir, messageInfo)
            val title = preview.title
            val description = preview.descriptionText
            val url = preview.url
            val imageUrl = preview.imageUrl
            val image = BitmapUtils.decode(preview.thumbnail)
            WebPageMessage(base, url, title, description, image, webImageUrl = imageUrl)
        } else {
            WebPageMessage(buildMessageBase(dir, messageInfo))
        }
    }

    /**
     * Markers are flagged isIncoming, which is how the three state filters, getFirstChat and
     * getCurrentChat tell them apart from messages.
     */
    private fun buildDateMarker(id: Long, chatId: Long): Message2 {
        val marker = Message2()
        marker.messageId = id
        marker.isIncoming = true
        marker.chatId = chatId
        // Copies the date of the message whose id is the negation of the marker id, or an empty
        // string if no such message is in the list.
        marker.formattedDate = messages.firstOrNull { it.messageId == -id }?.formattedDate ?: ""
        return marker
    }

    override fun setNotificationsEnabled(m: Boolean) {
        this.hasNewer = m
    }

    /**
     * Builds the chat's last message; a null lookup or a result other than Ok both give an empty
     * Message2.
     */
    override fun getChatById(chatId: Long): Message2 {
        val result = gateway.chatsManager.getChatLastMessageIdSync(chatId)
        return (if (result == null) {
            null
        } else if (result.result == APIResult.Ok) buildMessage(result.value) else Message2())
            ?: Message2()
    }

    /**
     * Switches to the IO scheduler before mapping, so the mapping and downstream observers run
     * there; the other three observers do the same.
     */
    override fun observeChatStatusChanges(): Observable<ChatLastMessageStatusChanged> {
        return gateway.chatsManager.rx_chatLastMessageStatusChanged()
                .observeOn(Schedulers.io())
                .map { result -> ChatLastMessageStatusChanged(result.chatId, result.messageId) }
    }

    /**
     * Returns the first entry with this id, which is a marker when a marker's negative id is
     * passed.
     */
    @Synchronized
    override fun getCachedChat(id: Long): Message2? = messages.firstOrNull { it.messageId == id }

    override fun getSelectedChatId(): Long = lastReadId

    /**
     * Returns the contact id attached to a contact message, or -1 when the message id is invalid.
     */
    override fun getChatMessageCount(messageId: Long): Long {
        val result = gateway.chatsManager.getContactMessageContactIdSync(messageId)
        return if (result.result == APIResult.InvalidId) -1L else result.value
    }

    override fun getLastChatId(): Long = oldestId

    /**
     * Maps the message's service type directly from the value of the manager call.
     */
    override fun getChatSettings(id: Long): MessageServiceType = MessageGateway.mapper.mapServiceMessageType(gateway.chatsManager.getServiceMessageTypeEnumSync(id).value)

    override fun getChatCount(): Int {
        return totalCount
    }

    /**
     * The last entry that is not a date marker, or null if there is none.
     */
    override fun getCurrentChat(): Message2? {
        return messages.lastOrNull { !it.isIncoming }
    }

    @Synchronized
    override fun isChatSelected(message: Message2): Boolean {
        val ps = messages.indexOfFirst { it.messageId == message.messageId }
        if (ps >= 0) {
            messages[ps] = message
            return true
        }
        return false
    }

    override fun getSelectedCount(): Int {
        return messages.size
    }

    override fun observeChatMessages(messageId: Long): CoreRequestResult<MessagePreviewInfo2> {
        return loadPreview(messageId)
    }

    /**
     * The preview fields are copied whatever the result is; callers tell the cases apart by the
     * result type.
     */
    private fun loadPreview(messageId: Long): CoreRequestResult<MessagePreviewInfo2> {
        val preview = gateway.chatsManager.getMessagePreviewInfoSync(messageId)
        val resultType = mapApiResult(preview.result)
        val info = buildPreviewInfo(preview.value)
        return CoreRequestResult(resultType, info)
    }

    override fun isLoadingMore(): Boolean {
        return hasOlder
    }

    /**
     * Combines the mapped chat type and its properties from a single getChatTypeV2Sync result.
     */
    private fun getChatType(chatId: Long): CoreChatTypeInfo {
        val chatTypeResult = gateway.chatsManager.getChatTypeV2Sync(chatId)
        val type = ChatGatewayImpl.mappers.mapChatTypeResult(chatTypeResult)
        val properties = ChatGatewayImpl.mappers.mapChatProperties(chatTypeResult.getProperties())
        return CoreChatTypeInfo(type, properties)
    }

    /**
     * Delegates to the removeChatMessages extension from app.api with the chat id and the message
     * id list.
     */
    override suspend fun markMessagesRead(l: Long, messages: List<Long>): RemoveChatMessages {
        return gateway.chatsManager.removeChatMessages(l, messages)
    }

    /**
     * The first entry that is not a date marker, or null.
     */
    override fun getFirstChat(): Message2? = messages.firstOrNull { !it.isIncoming }

    override fun hasMoreChats(): Boolean {
        return loadingOlder
    }

    override fun isSyncing(): Boolean {
        return loadingNewer
    }

    override fun getUnreadChatCount(): Int {
        return position
    }

    private fun loadMessage(messageId: Long): Message2 = buildMessage(messageId)

    /**
     * Builds a fresh message from the manager on each call; the cached list is not consulted.
     */
    override fun getChatAt(messageId: Long): Message2 = loadMessage(messageId)

    override fun deleteChat(id: Long) {
        newestId = id
    }

    override fun setSyncing(k: Boolean) {
        this.loadingOlder = k
    }

    override fun setSearchMode(y: Boolean) {
        this.hasOlder = y
    }

    override fun observeMessageChanges(): Observable<ChatMessagesResult> {
        return gateway.chatsManager.rx_chatMessagesResult()
                .observeOn(Schedulers.io())
                .map(ChatMessagesResultMapper)
    }

    override fun getCurrentChatId(): Long {
        return newestId
    }

    override fun observeLastMessageChanges(): Observable<LastMessageChanged> {
        return gateway.chatsManager.rx_lastMessageChanged()
                .observeOn(Schedulers.io())
                .map(LastMessageChangedMapper)
    }

    override fun observeUnreadCount(): Observable<TotalUnreadMessagesCountChanged> {
        return gateway.chatsManager.rx_totalUnreadMessagesCountChanged()
                .observeOn(Schedulers.io())
                .map(UnreadCountMapper)
    }

    /**
     * Starts from the attachment model, then adds audio levels and duration read from the local
     * file.
     */
    private fun buildVoiceMessage(dir: MessageContentType, messageInfo: MessageInfo): VoiceMessage {
        val filesManager = gateway.filesManager
        val audioManager = gateway.audioDeviceManager
        val attachment = buildAttachmentMessage(dir, messageInfo)
        val file = filesManager.getFile(messageInfo.contentFileName)
        val levels = AudioUtils.getAudioLevels(file)
        val duration = AudioUtils.getDuration(file)
        val audioInfo = audioManager.getCurrentPlayingInfo()
        var playing = false
        var paused = false
        var progress = 0f
        // Playback state is copied only when the audio manager's current file name is non-empty
        // and matches this file; otherwise the message shows stopped at progress 0.
        if (!TextUtils.isEmpty(audioInfo.fileName) && audioInfo.fileName == file.fileName()) {
            playing = audioInfo.getIsPlaying()
            paused = audioInfo.getIsPaused()
            progress = audioInfo.progress
        }
        val durationText = dateTimeUtils.formatDuration(duration)
        return VoiceMessage(attachment, duration, durationText, levels, playing, paused, progress)
    }

    /**
     * The shown name is the last path segment of contentFileName; isMedia is true for image or
     * video names.
     */
    private fun buildAttachmentMessage(dir: MessageContentType, messageInfo: MessageInfo): FileMessage {
        val fileName = File(messageInfo.contentFileName).name
        val filePath = messageInfo.contentFileName
        val message = messageInfo.text
        val fileSize = messageInfo.contentFileSize
        val base = buildMessageBase(dir, messageInfo)
        val isMedia = FileTypeDetector.isImageFile(fileName) || FileTypeDetector.isVideoFile(fileName)
        return FileMessage(base, fileName, filePath, message, fileSize, isMedia)
    }

    /**
     * Same fields as an attachment, plus a thumbnail decoded from the bytes the manager has
     * stored.
     */
    private fun buildImageMessage(dir: MessageContentType, messageInfo: MessageInfo): FileThumbMessage {
        val manager = gateway.chatsManager
        val fileName = File(messageInfo.contentFileName).name
        val filePath = messageInfo.contentFileName
        val message = messageInfo.text
        val fileSize = messageInfo.contentFileSize
        val thumbnail = BitmapUtils.decode(manager.getMessageThumbnailSync(messageInfo.messageId).value)
        val base = buildMessageBase(dir, messageInfo)
        val isMedia = FileTypeDetector.isImageFile(fileName) || FileTypeDetector.isVideoFile(fileName)
        return FileThumbMessage(base, fileName, filePath, message, fileSize, thumbnail, isMedia)
    }

    /**
     * Builds the quote shown above a reply: the quoted sender's name, one line of text chosen by
     * content type and, for attachments and images, a thumbnail.
     */
    private fun buildReplyInfo(replyInfo: MessageInfo, replyId: Long, messageId: Long): QuotedMessage {
        val manager = gateway.chatsManager
        val senderName = getSenderName(replyInfo.contactId)
        val mimeTypeResult = gateway.chatsManager.getMessageMimeTypeEnumSync(replyId)
        val isOk = mimeTypeResult.result == APIResult.Ok
        val contentType = MessageGateway.mapper.mapMimeType(if (isOk) mimeTypeResult.value else replyInfo.mimeTypeEnum)
        var thumbnail: Bitmap? = null
        val text: String
        // text is a val assigned in every branch, so this when must stay exhaustive over
        // MessageContentType.
        when (contentType) {
            MessageContentType.Attachment -> {
                text = File(replyInfo.contentFileName).name
                thumbnail = BitmapUtils.decode(manager.getMessageThumbnailSync(replyInfo.messageId).value)
            }
            MessageContentType.Backup -> {
                text = replyInfo.text
            }
            MessageContentType.Contact -> {
                val contactId = manager.getContactMessageContactIdSync(replyId).value
                text = gateway.contactsManager.getContactNameSync(contactId).value
            }
            MessageContentType.Text -> {
                text = replyInfo.text
            }
            MessageContentType.Voice -> {
                text = systemGateway.resourceProvider.getString(R.string.voice_message)
            }
            MessageContentType.Image -> {
                text = systemGateway.resourceProvider.getString(R.string.image_message)
                thumbnail = BitmapUtils.decode(manager.getMessageThumbnailSync(replyInfo.messageId).value)
            }
            MessageContentType.ServiceMessage -> {
                text = replyInfo.text
            }
            // A sticker quote uses the JSON read from assets as its text, under the same file-name
            // rules.
            MessageContentType.Sticker -> {
                text = readStickerText(replyInfo)
            }
            // Shows the preview title when the lookup returns Ok, otherwise the localized unknown
            // label.
            MessageContentType.TextWithPreview -> {
                val webPageInfo = gateway.chatsManager.getMessagePreviewInfoSync(replyInfo.messageId)
                text = if (webPageInfo.result == APIResult.Ok)
                    webPageInfo.value.title
                else systemGateway.resourceProvider.getString(R.string.txt_unknown)
            }
            MessageContentType.MiniBubble -> {
                text = replyInfo.text
            }
            MessageContentType.Unknown -> {
                text = systemGateway.resourceProvider.getString(R.string.txt_unknown)
            }
            MessageContentType.Removed -> {
                text = replyInfo.text
            }
        }

        return QuotedMessage(senderName, text, thumbnail, contentType, replyId, messageId)
    }

    /**
     * Contact id 1 gets the localized "you" string; any other id gets its display name from the
     * contacts manager.
     */
    private fun getSenderName(contactId: Long): String {
        val name: String
        if (1L == contactId) {
            name = systemGateway.resourceProvider.getString(R.string.you)
        } else {
            val result = gateway.contactsManager.getContactDisplayNameSync(contactId)
            name = result.value
        }

        return name
    }

    /**
     * null maps to Unknown; any APIResult other than Ok or InvalidId throws
     * NoWhenBranchMatchedException, which reaches callers of loadPreview.
     */
    private fun mapApiResult(api: APIResult?): CoreResultType = when (api) {
        null -> CoreResultType.Unknown
        APIResult.Ok -> CoreResultType.Ok
        APIResult.InvalidId -> CoreResultType.InvalidId
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Exhaustive and one-to-one between PreviewImageResult and WebPageResult.
     */
    private fun mapPreviewImageResult(result: PreviewImageResult): WebPageResult {
        return when (result) {
            PreviewImageResult.Ok -> WebPageResult.Ok
            PreviewImageResult.InvalidId -> WebPageResult.InvalidId
            PreviewImageResult.EmptyUrl -> WebPageResult.EmptyUrl
            PreviewImageResult.NetworkError -> WebPageResult.NetworkError
        }
    }

    private fun buildPreviewInfo(preview: MessagePreviewInfo): MessagePreviewInfo2 {
        return MessagePreviewInfo2(
            preview.getUrl(), preview.getNormalizedUrl(), preview.getTitle(),
            preview.getThumbnail(), preview.getImageWidth(), preview.getImageHeight(),
            preview.getImageDataSize(), preview.getImageUrl(), preview.getDescriptionText()
        )
    }

    /**
     * Lets PreviewImageCallback reach the private mapPreviewImageResult through a presenter
     * instance.
     */
    companion object {
        fun toPreviewResult(presenter: ChatMessagesPresenter, result: PreviewImageResult):
                WebPageResult = presenter.mapPreviewImageResult(result)
    }

    /**
     * Stateless mappers passed to Observable.map that copy signal fields into app models;
     * ChatMessagesResult keeps the chat id, position, count and message id list.
     */
    object ChatMessagesResultMapper : Function<ChatsManager.RX_chatMessagesResult, ChatMessagesResult> {
        override fun apply(signal: ChatsManager.RX_chatMessagesResult): ChatMessagesResult {
            return ChatMessagesResult(
                chatId = signal.chatId,
                position = signal.position,
                count = signal.count,
                messagesIds = signal.messagesIds
            )
        }
    }

    object LastMessageChangedMapper : Function<ChatsManager.RX_lastMessageChanged, LastMessageChanged> {
        override fun apply(signal: ChatsManager.RX_lastMessageChanged): LastMessageChanged {
            return LastMessageChanged(
                chatId = signal.chatId,
                messageId = signal.messageId
            )
        }
    }

    object LastMessageStatusMapper : Function<ChatsManager.RX_chatLastMessageStatusChanged, ChatLastMessageStatusChanged> {
        override fun apply(signal: ChatsManager.RX_chatLastMessageStatusChanged): ChatLastMessageStatusChanged {
            return ChatLastMessageStatusChanged(
                chatId = signal.chatId,
                messageId = signal.messageId
            )
        }
    }

    object UnreadCountMapper : Function<ChatsManager.RX_totalUnreadMessagesCountChanged, TotalUnreadMessagesCountChanged> {
        override fun apply(signal: ChatsManager.RX_totalUnreadMessagesCountChanged): TotalUnreadMessagesCountChanged {
            return TotalUnreadMessagesCountChanged(
                count = signal.count
            )
        }
    }

    // PreviewImageCallback - handles preview image results
    //impl: ChatsManager.MessagePreviewImageResultDelegate
    internal class PreviewImageCallback (
        private val callback: (WebPageImage?) -> Unit,
        private val presenter: ChatMessagesPresenter
    ) : ChatsManager.MessagePreviewImageResultDelegate {
        /**
         * Both branches map the status, but only Ok decodes the data into a bitmap; any other
         * status delivers an image with no bitmap.
         */
        override fun invoke(status: PreviewImageResult, data: ByteArray?) {
            if (status == PreviewImageResult.Ok) {
                val result = toPreviewResult(presenter, status)
                val bitmap = BitmapUtils.fromByteArray(data)
                callback(WebPageImage(result, bitmap))
            } else {
                val result = toPreviewResult(presenter, status)
                callback(WebPageImage(result = result))
            }
        }
    }

    /**
     * Predicate for removeAll that matches messages whose id is in the list; List.contains is
     * linear, so each check scans all the ids.
     */
    internal class MessageIdFilter(
        private val messageIds: List<Long>
    ) : (Message2) -> Boolean {
        override fun invoke(item: Message2): Boolean {
            return messageIds.contains(item.messageId)
        }
    }

    /**
     * All three filters match date markers by isIncoming and feed removeAll in loadMoreChats,
     * clearSelection and clearCache.
     */
    object ChatStateFilterOne : (Message2) -> Boolean {
        override fun invoke(chat: Message2): Boolean {
            return chat.isIncoming
        }
    }

    object ChatStateFilterTwo : (Message2) -> Boolean {
        override fun invoke(it: Message2): Boolean {
            return it.isIncoming
        }
    }

    object ChatStateFilterThree : (Message2) -> Boolean {
        override fun invoke(message: Message2): Boolean {
            return message.isIncoming
        }
    }
}
