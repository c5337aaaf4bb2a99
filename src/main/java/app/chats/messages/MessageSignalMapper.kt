/*
 * Converts each messageAdded3 event into a MessageSignal by copying its chat id, message id and
 * haveMore flag; observeMessages applies it to every emission.
 */
package app.chats.messages

import app.chat.model.MessageSignal
import com.taldanex.apigen.iface.ChatsManager
import io.reactivex.functions.Function

object MessageSignalMapper : Function<ChatsManager.RX_messageAdded3, MessageSignal> {

    override fun apply(result: ChatsManager.RX_messageAdded3): MessageSignal {
        return MessageSignal(
            chatId = result.chatId,
            messageId = result.messageId,
            haveMore = result.haveMore
        )
    }
}
