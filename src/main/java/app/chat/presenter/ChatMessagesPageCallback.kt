/*
 * Callback for one page of message ids that always emits exactly one triple of the requested
 * position, chat id and ids, then completes; it never signals an error.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.MessagesIdsResult2
import io.reactivex.ObservableEmitter
import java.util.ArrayList

class ChatMessagesPageCallback(
    private val chat: ChatInteractor,
    private val emitter: ObservableEmitter<Triple<Int, Long, List<Long>>>,
    private val position: Int,
    private val chatId: Long
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        // Only a non-empty OK result is applied with 50; empty or failed fetches both emit an
        // empty list, so callers cannot tell them apart.
        if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.size > 0) {
            chat.applyFirstMessageId(coreResult, 50)
            emitter.onNext(Triple(position, chatId, coreResult.messagesIds))
            emitter.onComplete()
        } else {
            emitter.onNext(Triple(position, chatId, ArrayList()))
            emitter.onComplete()
        }
    }
}
