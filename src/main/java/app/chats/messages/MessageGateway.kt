/*
 * Adapts the chats, contacts and calls managers, reached through the inherited gateway, into the
 * app's own model types behind MessageSource. Each method fetches raw data by message id and
 * passes each API enum it returns through the shared EnumMapper. Null or unlisted enum values
 * become fallback constants such as InvalidId, Unknown, Error or UnknownMessage instead of
 * exceptions. New-message events come in as an Observable, are moved to the IO scheduler and are
 * reduced to MessageSignal by MessageSignalMapper.
 */
package app.chats.messages

import app.base.BaseGatewayScope
import app.chat.model.CallRecordEntity2
import app.chat.model.CallType
import app.chat.model.ChatType2
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.MessageDirection
import app.chat.model.MessageInfo2
import app.chat.model.MessageServiceType
import app.chat.model.MessageSignal
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.CallResult
import com.taldanex.apigen.enums.ChatType
import com.taldanex.apigen.enums.MessageContentState
import com.taldanex.apigen.enums.MessageDeliveryStatus
import com.taldanex.apigen.enums.MessageMimeType
import com.taldanex.apigen.enums.MessageType
import com.taldanex.apigen.enums.ServiceMessageType
import com.taldanex.apigen.enums.ServiceMessageType.*
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MessageGateway : BaseGatewayScope(), MessageSource {

    companion object {
        /**
         * A single EnumMapper instance is shared by every MessageGateway. It holds no fields, so
         * the instances can share it without any coordination.
         */
        val mapper = EnumMapper()
    }

    /**
     * Translates API enums into the app's model enums one to one. Every method returns a value for
     * every input, and none of them throws.
     */
    class EnumMapper {

        fun mapCallResult(callResult: CallResult): CallType {
            return when (callResult) {
                CallResult.Incoming -> CallType.Incoming
                CallResult.Outgoing -> CallType.Outgoing
                CallResult.Busy -> CallType.Busy
                CallResult.Canceled -> CallType.Canceled
                CallResult.Declined -> CallType.Declined
                CallResult.Missed -> CallType.Missed
                // CallResult.Error and any CallResult value not listed above both end up as
                // CallType.Error.
                CallResult.Error -> CallType.Error
                else -> CallType.Error
            }
        }

        /**
         * The when has no else branch and lists every ChatType constant, so adding a constant to
         * ChatType stops compilation here until it is mapped. A null type becomes InvalidId.
         */
        fun mapChatType(type: ChatType?): ChatType2 {
            return when (type) {
                ChatType.Group -> ChatType2.Group
                ChatType.Channel -> ChatType2.Channel
                ChatType.Private -> ChatType2.Private
                ChatType.Single -> ChatType2.Single
                null -> ChatType2.InvalidId
            }
        }

        /**
         * Like mapDeliveryStatus, this takes a non-null argument and has no else branch. Every
         * MessageContentState constant must have its own case, or this stops compiling.
         */
        fun mapContentState(messageContentState: MessageContentState): MessageContentState2 {
            return when (messageContentState) {
                MessageContentState.MessageContentUploading -> MessageContentState2.MessageContentUploading
                MessageContentState.MessageContentAvailableForDownload -> MessageContentState2.MessageContentAvailableForDownload
                MessageContentState.MessageContentDownloading -> MessageContentState2.MessageContentDownloading
                MessageContentState.MessageContentAvailable -> MessageContentState2.MessageContentAvailable
                MessageContentState.MessageContentAbsent -> MessageContentState2.MessageContentAbsent
                MessageContentState.MessageContentCanceled -> MessageContentState2.MessageContentCanceled
                MessageContentState.MessageContentDownloadError -> MessageContentState2.MessageContentDownloadError
                MessageContentState.MessageContentAvailableForUpload -> MessageContentState2.MessageContentAvailableForUpload
            }
        }

        fun mapDeliveryStatus(messageDeliveryStatus: MessageDeliveryStatus): MessageDeliveryStatus2 {
            return when (messageDeliveryStatus) {
                MessageDeliveryStatus.Uploaded -> MessageDeliveryStatus2.Uploaded
                MessageDeliveryStatus.Delivered -> MessageDeliveryStatus2.Delivered
                MessageDeliveryStatus.Read -> MessageDeliveryStatus2.Read
                MessageDeliveryStatus.Uploading -> MessageDeliveryStatus2.Uploading
                MessageDeliveryStatus.Error -> MessageDeliveryStatus2.Error
            }
        }

        /**
         * Null and MessageMimeType.Unknown both give MessageContentType.Unknown. getMimeType
         * relies on this because it passes the API value straight through without checking it.
         */
        fun mapMimeType(type: MessageMimeType?): MessageContentType {
            return when (type) {
                MessageMimeType.ServiceMessage -> MessageContentType.ServiceMessage
                MessageMimeType.Contact -> MessageContentType.Contact
                MessageMimeType.Attachment -> MessageContentType.Attachment
                MessageMimeType.Backup -> MessageContentType.Backup
                MessageMimeType.Image -> MessageContentType.Image
                MessageMimeType.Sticker -> MessageContentType.Sticker
                MessageMimeType.Text -> MessageContentType.Text
                MessageMimeType.TextWithPreview -> MessageContentType.TextWithPreview
                MessageMimeType.MiniBubble -> MessageContentType.MiniBubble
                MessageMimeType.Voice -> MessageContentType.Voice
                MessageMimeType.Removed -> MessageContentType.Removed
                MessageMimeType.Unknown -> MessageContentType.Unknown
                null -> MessageContentType.Unknown
            }
        }

        /**
         * Any MessageType value other than the four listed becomes UnknownMessage instead of
         * failing.
         */
        fun mapMessageType(messageType: MessageType): MessageDirection {
            return when (messageType) {
                MessageType.Outgoing -> MessageDirection.Outgoing
                MessageType.Incoming -> MessageDirection.Incoming
                MessageType.ServiceMessage -> MessageDirection.ServiceMessage
                MessageType.MyOutgoingMessageFromAnotherDevice -> MessageDirection.MyOutgoingMessageFromAnotherDevice
                else -> MessageDirection.UnknownMessage
            }
        }

        /**
         * The bare constant names below resolve through the star import of ServiceMessageType.
         */
        fun mapServiceMessageType(serviceMessageType: ServiceMessageType): MessageServiceType {
            return when (serviceMessageType) {
                Unknown -> MessageServiceType.Unknown
                CallService -> MessageServiceType.CallService

                SingleChatCreated -> MessageServiceType.SingleChatCreated
                GroupChatCreated -> MessageServiceType.GroupChatCreated
                GroupChatUserAdded -> MessageServiceType.GroupChatUserAdded
                GroupChatUserExcluded -> MessageServiceType.GroupChatUserExcluded
                GroupChatUserExit -> MessageServiceType.GroupChatUserExit
                GroupChatNameChanged -> MessageServiceType.GroupChatNameChanged
                GroupChatAvatarChanged -> MessageServiceType.GroupChatAvatarChanged
                GroupChatAdminRightsAssigned -> MessageServiceType.GroupChatAdminRightsAssigned
                GroupChatAdminRightsUnAssigned -> MessageServiceType.GroupChatAdminRightsUnAssigned
                GroupChatClosed -> MessageServiceType.GroupChatClosed
                GroupChatYouAreExcluded -> MessageServiceType.GroupChatYouAreExcluded
                GroupChatJoined -> MessageServiceType.GroupChatJoined
                ConferenceCallStarted -> MessageServiceType.ConferenceCallStarted
                UserJoinedMessenger -> MessageServiceType.UserJoinedMessenger
                ScreenshotTaken -> MessageServiceType.ScreenshotTaken
                ChannelCreated -> MessageServiceType.ChannelCreated
                ChannelUserAdded -> MessageServiceType.ChannelUserAdded
                ChannelUserExcluded -> MessageServiceType.ChannelUserExcluded
                ChannelUserExit -> MessageServiceType.ChannelUserExit
                ChannelNameChanged -> MessageServiceType.ChannelNameChanged
                ChannelAvatarChanged -> MessageServiceType.ChannelAvatarChanged
                ChannelClosed -> MessageServiceType.ChannelClosed
                ChannelYouAreExcluded -> MessageServiceType.ChannelYouAreExcluded
                ChannelJoined -> MessageServiceType.ChannelJoined
                ChannelAdminRightsAssigned -> MessageServiceType.ChannelAdminRightsAssigned
                ChannelAdminRightsUnAssigned -> MessageServiceType.ChannelAdminRightsUnAssigned

                else -> {
                    // An unlisted type is logged as an error with an IllegalArgumentException but
                    // is not thrown, so the caller still receives Unknown.
                    Timber.e(IllegalArgumentException("Wrong ServiceMessageType"))
                    MessageServiceType.Unknown
                }
            }
        }
    }

    override fun getCallRecord(
        data: String,
        messageId: Long,
    ): CallRecordEntity2 {
        // Copies the manager's record for this service-message data and message id field by field
        // into CallRecordEntity2. Only callType is translated, through mapCallResult.
        return gateway.callsManager.getOrCreateCallRecordByServiceMessageDataSync(data, messageId).let {
            CallRecordEntity2(
                localId = it.localId,
                chatId = it.chatId,
                messageId = it.messageId,
                callStartDate = it.callStartDate,
                callDurationSec = it.callDurationSec,
                isIncoming = it.isIncoming,
                callType = mapper.mapCallResult(it.callType),
            )
        }
    }

    override fun getMessage(messageId: Long): MessageInfo2? {
        // Returns null as soon as the message info has no value, before any other manager call is
        // made.
        val messageInfo = gateway.chatsManager.getMessageInfoSync(messageId).value ?: return null
        // This mime type is fetched apart from messageInfo. Its value is used only when its result
        // is Ok; any other result falls back to messageInfo.mimeTypeEnum.
        val messageMimeTypeEnumSync = gateway.chatsManager.getMessageMimeTypeEnumSync(messageId)
        // isSenderYou is true exactly when the message's contactId equals the current user's
        // contact id. That id is read from the contacts manager on every call.
        return MessageInfo2(
            messageId = messageInfo.messageId,
            contactId = messageInfo.contactId,
            isSenderYou = gateway.contactsManager.getMyContactIdSync() == messageInfo.contactId,
            chatId = messageInfo.chatId,
            replyId = messageInfo.replyId,
            text = messageInfo.text,
            dateTime = messageInfo.dateTime,
            forwardedFlag = messageInfo.forwardedFlag,
            chatType = mapper.mapChatType(messageInfo.chatType),
            type = mapper.mapMessageType(messageInfo.type),
            mimeType = mapper.mapMimeType(
                if (messageMimeTypeEnumSync.result == APIResult.Ok)
                    messageMimeTypeEnumSync.value
                else
                    messageInfo.mimeTypeEnum
            ),
            serviceMessageType = mapper.mapServiceMessageType(messageInfo.serviceMessageTypeEnum),
            deliveryStatus = mapper.mapDeliveryStatus(messageInfo.deliveryStatus),
            contentState = mapper.mapContentState(messageInfo.contentState),
            fileProgress = messageInfo.fileProgress,
            contentFileName = messageInfo.contentFileName,
            contentFileSize = messageInfo.contentFileSize
        )
    }

    override fun setMessageRead(messageId: Long) {
        // Always passes true as the read flag, so this call can only mark a message read.
        gateway.chatsManager.setMessageReadStatus(messageId, true)
    }

    override fun getMessageType(messageId: Long): MessageDirection {
        // Maps .value without checking the result code, unlike getDeliveryStatus.
        return mapper.mapMessageType(gateway.chatsManager.getMessageTypeSync(messageId).value)
    }

    override fun getContentFileName(messageId: Long): String {
        // getContentFileName and getMessageText both return the raw .value and ignore the result
        // code.
        return gateway.chatsManager.getMessageContentFileNameSync(messageId).value
    }

    override fun getMessageText(messageId: Long): String? {
        return gateway.chatsManager.getMessageTextSync(messageId).value
    }

    override fun observeMessages(): Observable<MessageSignal> {
        // observeOn(Schedulers.io()) moves the map step and every downstream subscriber onto the
        // IO scheduler. Subscribers that need another thread must switch to it themselves.
        return gateway.chatsManager.rx_messageAdded3()
            .observeOn(Schedulers.io())
            .map(MessageSignalMapper)
    }

    override fun getMimeType(messageId: Long): MessageContentType {
        // Unlike getMessage, this has no fallback to the message info: the value is mapped as it
        // is, so a null becomes Unknown.
        return mapper.mapMimeType(gateway.chatsManager.getMessageMimeTypeEnumSync(messageId).value)
    }

    override fun getDeliveryStatus(messageId: Long): MessageDeliveryStatus2 {
        val r = gateway.chatsManager.getMessageDeliveryStatusSync(messageId)
        // InvalidId has no input in mapDeliveryStatus, so it is produced only by this result
        // check. Any other non-Ok result still passes r.value to the mapper.
        return if (r.result == APIResult.InvalidId) {
            MessageDeliveryStatus2.InvalidId
        } else {
            mapper.mapDeliveryStatus(r.value)
        }
    }
}
