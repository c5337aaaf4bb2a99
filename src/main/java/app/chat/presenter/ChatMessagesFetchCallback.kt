/*
 * Callback that turns a message-id fetch into one list emission, calling loadMoreChats on the
 * message repository in every branch. Non-empty OK results are applied with 25 and their ids
 * emitted; empty OK results select the chat at fromId, switch search mode off and emit an empty
 * list.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.MessagesIdsResult2
import io.reactivex.ObservableEmitter

class ChatMessagesFetchCallback(
    private val chat: ChatInteractor,
    private val emitter: ObservableEmitter<List<Long>>,
    private val fromId: Long
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.size > 0) {
            chat.applyFirstMessageId(coreResult, 25)
            chat.messageRepository.loadMoreChats()
            emitter.onNext(coreResult.messagesIds)
            emitter.onComplete()
        } else if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.size == 0) {
            chat.messageRepository.selectChat(fromId)
            chat.messageRepository.loadMoreChats()
            chat.messageRepository.setSearchMode(false)
            emitter.onNext(ArrayList())
            emitter.onComplete()
        } else {
            chat.messageRepository.loadMoreChats()
            chat.messageRepository.setSearchMode(false)
            emitter.onNext(ArrayList())
            emitter.onError(Throwable("CoreRequestResultType ${coreResult.result}"))
            emitter.onComplete()
        }
    }
}
