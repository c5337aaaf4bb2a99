/*
 * Callback for a page of message ids in one chat: an OK result emits the chat id with the ids and
 * completes, any other result fails with GetChatMessagesException.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.GetChatMessagesException
import app.chat.model.MessagesIdsResult2
import io.reactivex.ObservableEmitter

class ChatsPageCallback(
    private val chat: ChatInteractor,
    private val emitter: ObservableEmitter<Pair<Long, List<Long>>>,
    private val chatId: Long
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK) {
            // Only when no later messages remain is the last id passed to deleteChat; the
            // isNotEmpty check keeps that lookup from failing on an empty page.
            if (!coreResult.haveMoreLater && coreResult.messagesIds.isNotEmpty()) {
                chat.messageRepository.deleteChat(coreResult.messagesIds[coreResult.messagesIds.size - 1])
            }
            chat.applyFirstMessageId(coreResult, 50)
            emitter.onNext(Pair(chatId, coreResult.messagesIds))
            emitter.onComplete()
        } else {
            emitter.onError(GetChatMessagesException(coreResult.result))
        }
    }
}
