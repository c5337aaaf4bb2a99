/*
 * Callback that settles an Observable from a first fetch of message ids. On an OK result it passes
 * the result to applyFirstMessageId with 50, emits the shared index, the ids and true, then
 * completes; any other result fails with GetChatMessagesException.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.GetChatMessagesException
import app.chat.model.MessagesIdsResult2
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicReference

class ChatFetchFirstCallback(
    private val chat: ChatInteractor,
    private val emitter: ObservableEmitter<Triple<Int?, List<Long>, Boolean>>,
    private val index: AtomicReference<Int?>
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK) {
            chat.applyFirstMessageId(coreResult, 50)
            // The index is read when the callback runs, not when it was built; true marks a first
            // fetch, where ChatFetchNextCallback puts false.
            emitter.onNext(Triple(index.get(), coreResult.messagesIds, true))
            emitter.onComplete()
        } else {
            emitter.onError(GetChatMessagesException(coreResult.result))
        }
    }
}
