/*
 * Maps a message's content type, direction, deletion flag and service type to an integer bubble
 * code. getBubbleType is the entry point. It checks deletion first, then picks a per-content
 * helper, and that helper chooses the code from the direction. In every per-direction helper the
 * outgoing code is the incoming code plus one, and MyOutgoingMessageFromAnotherDevice gets the
 * same code as Outgoing. Unknown or null inputs fall through to code 12. The class holds no state,
 * so calls need no particular order.
 */
package app.chat.messages

import app.chat.model.MessageContentType
import app.chat.model.MessageDirection
import app.chat.model.MessageDirection.Incoming
import app.chat.model.MessageDirection.MyOutgoingMessageFromAnotherDevice
import app.chat.model.MessageDirection.Outgoing
import app.chat.model.MessageDirection.ServiceMessage
import app.chat.model.MessageDirection.UnknownMessage
import app.chat.model.MessageServiceType

class BubbleTypeMapper {
    fun getCallType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 6
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 7
            // Every direction is listed and there is no else branch, so adding a MessageDirection
            // value stops this when from compiling until the new value is handled.
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    fun getContactType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 14
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 15
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    fun getAttachmentType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 4
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 5
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    fun getImageType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 8
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 9
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    fun getMiniBubbleType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 19
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 20
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    fun getRemovedType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 21
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 22
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    /**
     * serviceType is checked before direction: a null serviceType gives 12 for any direction,
     * CallService reuses the call codes (Incoming gives 6), and any other service type goes to
     * getServiceEventType.
     */
    fun getServiceMessageType(direction: MessageDirection?, serviceType: MessageServiceType?): Int {
        return when (serviceType) {
            null -> 12
            MessageServiceType.CallService -> getCallType(direction)
            else -> getServiceEventType(direction)
        }
    }

    fun getStickerType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 10
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 11
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    fun getTextType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 0
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 1
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    /**
     * Unlike the other helpers, the ServiceMessage direction returns -1 here along with the three
     * message directions; only UnknownMessage and null give 12.
     */
    fun getServiceEventType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming, Outgoing, MyOutgoingMessageFromAnotherDevice, ServiceMessage -> -1
            UnknownMessage, null -> 12
        }
    }

    fun getBubbleType(
        contentType: MessageContentType?,
        direction: MessageDirection?,
        isDeleted: Boolean,
        serviceType: MessageServiceType?
    ): Int {
        // Deletion overrides content type, so a deleted message gets 18 even when contentType is
        // null or Unknown.
        if (isDeleted) return 18

        return when (contentType) {
            MessageContentType.Attachment -> getAttachmentType(direction)
            MessageContentType.Image -> getImageType(direction)
            MessageContentType.MiniBubble -> getMiniBubbleType(direction)
            MessageContentType.Removed -> getRemovedType(direction)
            // Service content is the only case that also reads serviceType; for example, a
            // CallService message with Outgoing direction yields 7.
            MessageContentType.ServiceMessage -> getServiceMessageType(direction, serviceType)
            MessageContentType.Sticker -> getStickerType(direction)
            MessageContentType.Text -> getTextType(direction)
            MessageContentType.Contact -> getContactType(direction)
            MessageContentType.Voice -> getVoiceType(direction)
            MessageContentType.TextWithPreview -> getTextWithPreviewType(direction)
            // Backup shares the fallback code with Unknown and null.
            MessageContentType.Unknown, MessageContentType.Backup, null -> 12
        }
    }

    fun getVoiceType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 2
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 3
            ServiceMessage, UnknownMessage, null -> 12
        }
    }

    fun getTextWithPreviewType(direction: MessageDirection?): Int {
        return when (direction) {
            Incoming -> 16
            Outgoing, MyOutgoingMessageFromAnotherDevice -> 17
            ServiceMessage, UnknownMessage, null -> 12
        }
    }
}
