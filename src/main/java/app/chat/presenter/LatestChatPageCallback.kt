package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.GetChatMessagesException
import app.chat.model.MessagesIdsResult2
import g.a.r

class LatestChatPageCallback(
    private val chat: ChatInteractor,
    private val emitter: r<Pair<Long, List<Long>>>
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
            chat.messageRepository.lastId = coreResult.messagesIds[coreResult.messagesIds.size - 1]
            emitter.e(Pair(-1L, coreResult.messagesIds))
            emitter.c()
        } else if (coreResult.result != ChatFetchResult.OK) {
            emitter.a(GetChatMessagesException(coreResult.result))
        } else {
            emitter.c()
        }
    }
}
