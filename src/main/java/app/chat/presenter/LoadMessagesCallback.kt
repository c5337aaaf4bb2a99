/*
 * Handles the reply to a message-id load for an Observable of id lists; every path calls
 * loadMoreChats and emits one list.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.MessagesIdsResult2
import io.reactivex.ObservableEmitter

class LoadMessagesCallback(private val chatInteractor: ChatInteractor,
                           private val emitter: ObservableEmitter<List<Long>>,
                           private val messageId: Long) : (MessagesIdsResult2) -> Unit {


    override fun invoke(coreResult: MessagesIdsResult2) {
        onMessagesLoaded(coreResult)
    }

    private fun onMessagesLoaded(coreResult: MessagesIdsResult2) {
        when {
            // For a non-empty OK, it applies the first message id with 25, emits the ids and
            // completes.
            coreResult.result == ChatFetchResult.OK &&
                    coreResult.messagesIds.size > 0 -> {
                chatInteractor.applyFirstMessageId(
                    coreResult,
                    25
                )
                chatInteractor.messageRepository.loadMoreChats()
                emitter.onNext(coreResult.messagesIds)
                emitter.onComplete()
            }
            // For an empty OK, it selects messageId, turns search mode off and emits an empty list
            // before completing.
            coreResult.result == ChatFetchResult.OK &&
                    coreResult.messagesIds.size == 0 -> {
                chatInteractor.messageRepository.selectChat(messageId)
                chatInteractor.messageRepository.loadMoreChats()
                chatInteractor.messageRepository.setSearchMode(false)
                emitter.onNext(arrayListOf())
                emitter.onComplete()
            }
            else -> {
                // On failure, it emits an empty list and then an error naming the result; RxJava
                // drops the onComplete that follows, because the emitter has already terminated.
                chatInteractor.messageRepository.loadMoreChats()
                chatInteractor.messageRepository.setSearchMode(false)
                emitter.onNext(arrayListOf())
                emitter.onError(Throwable("CoreRequestResultType ${coreResult.result}"))
                emitter.onComplete()
            }
        }
    }
}
