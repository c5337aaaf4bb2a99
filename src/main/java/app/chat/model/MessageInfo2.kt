/*
 * Flat, immutable snapshot of one message: identifiers, sender flag, text, timestamp, chat type,
 * direction, content kind, service subtype, delivery status, and the state, progress, name and
 * size of any attached file. Only isMediaFile is mutable, defaulting to false, so it can be set
 * after construction. Copying with changes goes through the data class copy.
 */
package app.chat.model

import java.util.Date

data class MessageInfo2(
    val messageId: Long,
    val contactId: Long,
    val isSenderYou: Boolean,
    val chatId: Long,
    val replyId: Long,
    val text: String,
    val dateTime: Date,
    val forwardedFlag: Boolean,
    val chatType: ChatType2,
    val type: MessageDirection,
    val mimeType: MessageContentType,
    val serviceMessageType: MessageServiceType,
    val deliveryStatus: MessageDeliveryStatus2,
    val contentState: MessageContentState2,
    val fileProgress: Long,
    val contentFileName: String,
    val contentFileSize: Long,
    var isMediaFile: Boolean = false

) {
    /**
     * Labels the output "MessageInfo" without the 2 and prints every field, including the full
     * message text.
     */
    override fun toString(): String {
        return "MessageInfo(messageId=$messageId, contactId=$contactId, isSenderYou=$isSenderYou, " +
                "chatId=$chatId, replyId=$replyId, text=$text, dateTime=$dateTime, " +
                "forwardedFlag=$forwardedFlag, chatType=$chatType, type=$type, mimeType=$mimeType, " +
                "serviceMessageType=$serviceMessageType, deliveryStatus=$deliveryStatus, " +
                "contentState=$contentState, fileProgress=$fileProgress, contentFileName=$contentFileName, " +
                "contentFileSize=$contentFileSize, isMediaFile=$isMediaFile)"
    }
}
