package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.MessagesIdsResult2
import g.a.r

class ChatMessagesFetchCallback(
    private val chat: ChatInteractor,
    private val emitter: r<List<Long>>,
    private val fromId: Long
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.size > 0) {
            chat.applyFirstMessageId(coreResult, 25)
            chat.messageRepository.hideProgress()
            emitter.e(coreResult.messagesIds)
            emitter.c()
        } else if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.size == 0) {
            chat.messageRepository.resetFromId(fromId)
            chat.messageRepository.hideProgress()
            chat.messageRepository.isLoading = false
            emitter.e(ArrayList())
            emitter.c()
        } else {
            chat.messageRepository.hideProgress()
            chat.messageRepository.isLoading = false
            emitter.e(ArrayList())
            emitter.a(Throwable("CoreRequestResultType ${coreResult.result}"))
            emitter.c()
        }
    }
}
