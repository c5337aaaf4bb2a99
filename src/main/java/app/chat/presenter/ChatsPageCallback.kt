package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.GetChatMessagesException
import app.chat.model.MessagesIdsResult2
import g.a.r

class ChatsPageCallback(
    private val chat: ChatInteractor,
    private val emitter: r<Pair<Long, List<Long>>>,
    private val chatId: Long
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK) {
            if (!coreResult.isHaveMoreLater && coreResult.messagesIds.isNotEmpty()) {
                chat.messageRepository.lastId = coreResult.messagesIds[coreResult.messagesIds.size - 1]
            }
            chat.applyFirstMessageId(coreResult, 50)
            emitter.e(Pair(chatId, coreResult.messagesIds))
            emitter.c()
        } else {
            emitter.a(GetChatMessagesException(coreResult.result))
        }
    }
}
