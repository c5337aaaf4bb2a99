/*
 * Declares the message operations that MessageGateway implements, all keyed by message id: reading
 * a message or single fields of it, marking it read, looking up a call record, and a stream of
 * new-message signals.
 */
package app.chats.messages

import app.chat.model.CallRecordEntity2
import app.chat.model.MessageContentType
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.MessageDirection
import app.chat.model.MessageInfo2
import app.chat.model.MessageSignal
import io.reactivex.Observable

interface MessageSource {
    fun getCallRecord(data: String, messageId: Long): CallRecordEntity2
    fun getMessage(messageId: Long): MessageInfo2?
    fun setMessageRead(messageId: Long)
    fun getMessageType(messageId: Long): MessageDirection
    fun getContentFileName(messageId: Long): String
    fun getMessageText(messageId: Long): String?
    fun observeMessages(): Observable<MessageSignal>
    fun getMimeType(messageId: Long): MessageContentType
    fun getDeliveryStatus(messageId: Long): MessageDeliveryStatus2
}
