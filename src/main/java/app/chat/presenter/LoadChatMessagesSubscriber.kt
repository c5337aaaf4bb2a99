/*
 * Loads a page of message ids for the active chat and emits it paired with the given message, then
 * completes. It never errors: an empty or failed fetch emits an empty list instead.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.messages.webpage.Message2
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LoadChatMessagesSubscriber(
    private val chat: ChatInteractor,
    private val message: Message2
) : ObservableOnSubscribe<Pair<Message2, List<Long>>> {

    override fun subscribe(emitter: ObservableEmitter<Pair<Message2, List<Long>>>) {
        // Emission happens in this callback, after the fetch with arguments 1 and 25 returns; a
        // non-empty OK page first has its last id passed to deleteChat.
        chat.chatRepository.loadChatMessagesPage(chat.chatRepository.getActiveChatId(), 1, 25) { coreResult ->
            if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
                chat.messageRepository.deleteChat(coreResult.messagesIds[coreResult.messagesIds.size - 1])
                emitter.onNext(Pair(message, coreResult.messagesIds))
                emitter.onComplete()
            } else {
                emitter.onNext(Pair(message, ArrayList()))
                emitter.onComplete()
            }
        }
    }
}
