package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.messages.webpage.Message2
import g.a.r
import g.a.s

class LoadChatMessagesSubscriber(
    private val chat: ChatInteractor,
    private val message: Message2
) : s<Pair<Message2, List<Long>>> {

    override fun a(emitter: r<Pair<Message2, List<Long>>>) {
        chat.chatRepository.fetchMessages(1, chat.chatRepository.chatId, 25) { coreResult ->
            if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
                chat.messageRepository.lastId = coreResult.messagesIds[coreResult.messagesIds.size - 1]
                emitter.e(Pair(message, coreResult.messagesIds))
                emitter.c()
            } else {
                emitter.e(Pair(message, ArrayList()))
                emitter.c()
            }
        }
    }
}
