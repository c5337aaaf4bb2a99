package app.chats

import app.chat.model.ChatLastMessageStatusChanged
import app.chat.model.ChatMessagesResult
import app.chat.model.LastMessageChanged
import app.chat.model.TotalUnreadMessagesCountChanged
import app.messages.webpage.Message2
import app.messages.webpage.WebPageImage
import app.messages.webpage.WebPageResult
import app.util.BitmapUtils
import com.taldanex.apigen.enums.PreviewImageResult
import com.taldanex.apigen.iface.ChatsManager
import g.a.e0.f_2

internal class ChatMessagesPresenter {

    private fun toPreviewResult(result: PreviewImageResult): WebPageResult {
        return when (result) {
            PreviewImageResult.Ok -> WebPageResult.Success

            PreviewImageResult.InvalidId -> WebPageResult.InvalidUrl

            PreviewImageResult.EmptyUrl -> WebPageResult.UrlNotFound

            PreviewImageResult.NetworkError -> WebPageResult.RequestError
        }
    }


    object ChatMessagesResultMapper : f_2<ChatsManager.RX_chatMessagesResult, ChatMessagesResult> {
        override fun apply(signal: ChatsManager.RX_chatMessagesResult): ChatMessagesResult {
            return ChatMessagesResult(
                chatId = signal.chatId,
                position = signal.position,
                count = signal.count,
                messagesIds = signal.messagesIds
            )
        }
    }

    object LastMessageChangedMapper : f_2<ChatsManager.RX_lastMessageChanged, LastMessageChanged> {
        override fun apply(signal: ChatsManager.RX_lastMessageChanged): LastMessageChanged {
            return LastMessageChanged(
                chatId = signal.chatId,
                messageId = signal.messageId
            )
        }
    }

    object LastMessageStatusMapper : f_2<ChatsManager.RX_chatLastMessageStatusChanged, ChatLastMessageStatusChanged> {
        override fun apply(signal: ChatsManager.RX_chatLastMessageStatusChanged): ChatLastMessageStatusChanged {
            return ChatLastMessageStatusChanged(
                chatId = signal.chatId,
                messageId = signal.messageId
            )
        }
    }

    object UnreadCountMapper : f_2<ChatsManager.RX_totalUnreadMessagesCountChanged, TotalUnreadMessagesCountChanged> {
        override fun apply(signal: ChatsManager.RX_totalUnreadMessagesCountChanged): TotalUnreadMessagesCountChanged {
            return TotalUnreadMessagesCountChanged(
                count = signal.count
            )
        }
    }

    // PreviewImageCallback - handles preview image results
    //impl: ChatsManager.MessagePreviewImageResultDelegate
    internal class PreviewImageCallback (
        private val callback: (WebPageImage) -> Unit,
        private val presenter: ChatMessagesPresenter
    ) : ChatsManager.MessagePreviewImageResultDelegate {
        override fun invoke(status: PreviewImageResult, data: ByteArray?) {
            if (status == PreviewImageResult.Ok) {
                val result = presenter.toPreviewResult(status)
                val bitmap = BitmapUtils.fromByteArray(data)
                callback(WebPageImage(result, bitmap))
            } else {
                val result = presenter.toPreviewResult(status)
                callback(WebPageImage(result = result))
            }
        }
    }

    internal class MessageIdFilter(
        private val messageIds: List<Long>
    ) : (Message2) -> Boolean {
        override fun invoke(item: Message2): Boolean {
            return messageIds.contains(item.getId())
        }
    }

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
