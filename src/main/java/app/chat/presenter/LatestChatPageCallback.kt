/*
 * Callback for the newest page of message ids: a non-empty OK result passes its last id to
 * deleteChat, then emits the ids paired with -1 as the chat id and completes.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.GetChatMessagesException
import app.chat.model.MessagesIdsResult2
import io.reactivex.ObservableEmitter

class LatestChatPageCallback(
    private val chat: ChatInteractor,
    private val emitter: ObservableEmitter<Pair<Long, List<Long>>>
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
            chat.messageRepository.deleteChat(coreResult.messagesIds[coreResult.messagesIds.size - 1])
            emitter.onNext(Pair(-1L, coreResult.messagesIds))
            emitter.onComplete()
        } else if (coreResult.result != ChatFetchResult.OK) {
            emitter.onError(GetChatMessagesException(coreResult.result))
        } else {
            emitter.onComplete()
        }
    }
}
