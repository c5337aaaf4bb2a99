/*
 * Base model for the message subclasses in this package. It holds the message and chat IDs, a
 * local ID, date and send time, sender, recipient and chat title, display flags, an optional quote
 * and image, and several typed status values. Subclasses pass an existing Message2 to the copy
 * constructor, which copies these fields before the subclass adds its own. equals and hashCode use
 * only these base fields, so a subclass that does not override them compares on base fields alone
 * and ignores its own.
 */
package app.messages.webpage

import android.graphics.Bitmap
import app.chat.model.ChatType2
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.MessageDirection
import app.chat.model.MessageServiceType

open class Message2 {
    /**
     * Message ID.
     */
    var messageId = 0L

    /**
     * Chat ID.
     */
    var chatId = 0L

    /**
     * Formatted Date.
     */
    var formattedDate: String = ""

    var contentType: MessageContentType? = null

    /**
     * Incoming message.
     */
    var incoming: Boolean = false
    /**
     * A second name for incoming, so both names read and write the same field. Without the
     * JvmName, this setter would get the JVM name setIncoming and clash with the setter of
     * incoming.
     */
    @set:JvmName("setIsIncoming") var isIncoming by this::incoming

    var status: MessageDirection? = null

    /**
     * Service message type.
     */
    var serviceType: MessageServiceType? = null

    var origin: MessageDeliveryStatus2? = null

    var author: MessageContentState2? = null
    /**
     * A second name for author, so both names read and write the same MessageContentState2 value.
     */
    var contentState by this::author

    var sendTime: Long = 0L

    /**
     * Message sender display name.
     */
    var sender: String = ""

    var image: Bitmap? = null

    var hidden: Boolean = false
    /**
     * Read-only alias of hidden, as isPinned is of pinned below.
     */
    val isHidden get() = hidden

    /**
     * Quoted original message.
     */
    var quote: QuotedMessage? = null

    /**
     * Defaults to ChatType2.InvalidId. The full-field constructor never sets it, so only the copy
     * constructor or a later assignment changes it.
     */
    var errorCode: ChatType2 = ChatType2.InvalidId

    var timer: Long = 0

    /**
     * This message is pinned.
     */
    var pinned = false
    val isPinned get() = pinned

    /**
     * Local client's message ID.
     */
    var localId = -1L

    var recipient: String = ""

    var chatTitle: String = ""

    /**
     * Leaves every field at its default; callers then set fields through their properties.
     */
    constructor()

    /**
     * Sets every field except incoming, serviceType and errorCode, which keep their defaults of
     * false, null and ChatType2.InvalidId. whom is stored as recipient and lastNameChat as
     * chatTitle.
     */
    constructor(messageId: Long,
                chatId: Long,
                formattedDate: String,
                contentType: MessageContentType?,
                status: MessageDirection?,
                origin: MessageDeliveryStatus2?,
                author: MessageContentState2?,
                sendTime: Long,
                sender: String,
                image: Bitmap?,
                hidden: Boolean,
                quote: QuotedMessage?,
                timer: Long,
                pinned: Boolean,
                localId: Long,
                whom: String,
                lastNameChat: String) {
        this.messageId = messageId
        this.chatId = chatId
        this.formattedDate = formattedDate
        this.contentType = contentType
        this.status = status
        this.origin = origin
        this.author = author
        this.sendTime = sendTime
        this.sender = sender
        this.image = image
        this.hidden = hidden
        this.quote = quote
        this.timer = timer
        this.pinned = pinned
        this.localId = localId
        this.recipient = whom
        this.chatTitle = lastNameChat
    }

    /**
     * Copies all twenty fields from message. Object fields such as image and quote are shared by
     * reference, not duplicated.
     */
    constructor(message: Message2) {
        this.messageId = message.messageId
        this.chatId = message.chatId
        this.formattedDate = message.formattedDate
        this.contentType = message.contentType
        this.incoming = message.incoming
        this.status = message.status
        this.serviceType = message.serviceType
        this.origin = message.origin
        this.author = message.author
        this.sendTime = message.sendTime
        this.sender = message.sender
        this.image = message.image
        this.hidden = message.hidden
        this.quote = message.quote
        this.errorCode = message.errorCode
        this.timer = message.timer
        this.pinned = message.pinned
        this.localId = message.localId
        this.recipient = message.recipient
        this.chatTitle = message.chatTitle
    }

    /**
     * Accepts any Message2, subclasses included, and compares the twenty base fields, returning at
     * the first difference. Fields compared with !== match only when both sides hold the same
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message2) return false

        if (messageId != other.messageId) return false
        if (chatId != other.chatId) return false
        if (formattedDate != other.formattedDate) return false
        if (contentType !== other.contentType) return false
        if (incoming != other.incoming) return false
        if (status !== other.status) return false
        if (serviceType !== other.serviceType) return false
        if (origin !== other.origin) return false
        if (author !== other.author) return false
        if (sendTime != other.sendTime) return false
        if (sender != other.sender) return false
        if (image != other.image) return false
        if (hidden != other.hidden) return false
        // QuotedMessage does not override equals, so two quotes match only when they are the same
        // object.
        if (quote != other.quote) return false
        if (errorCode !== other.errorCode) return false
        if (timer != other.timer) return false
        if (pinned != other.pinned) return false
        if (localId != other.localId) return false
        if (recipient != other.recipient) return false
        if (chatTitle != other.chatTitle) return false

        return true
    }

    /**
     * Folds the same twenty fields in the order equals uses, multiplying by 31 at each step and
     * using 0 for null fields.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + formattedDate.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + incoming.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + sendTime.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + hidden.hashCode()
        result = 31 * result + (quote?.hashCode() ?: 0)
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + timer.hashCode()
        result = 31 * result + pinned.hashCode()
        result = 31 * result + localId.hashCode()
        result = 31 * result + recipient.hashCode()
        result = 31 * result + chatTitle.hashCode()
        return result
    }
}
