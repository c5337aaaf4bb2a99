/*
 * Rebuilds the selected message list around a set of ids and emits a position, that list and the
 * showSplash flag. With no ids it emits the given position and an empty list at once. Otherwise it
 * resets message state, reloads the active chat's ids, passes the last one to deleteChat, adds the
 * given ids with addMessagesDown and emits from the fetch callback.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.messages.webpage.Message2
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.LinkedList

class LoadMessagesAroundSubscriber(
    private val ids: List<Long>,
    private val position: Int,
    private val showSplash: Boolean,
    private val chat: ChatInteractor
) : ObservableOnSubscribe<Triple<Int, LinkedList<Message2>, Boolean>> {

    override fun subscribe(emitter: ObservableEmitter<Triple<Int, LinkedList<Message2>, Boolean>>) {
        if (ids.size == 0) {
            emitter.onNext(Triple(position, LinkedList<Message2>(), showSplash))
            emitter.onComplete()
        } else {
            // A positive selected id means one message is pending; its place in the rebuilt list
            // replaces the position passed in.
            val pendingIndex = chat.messageRepository.getSelectedChatId()
            if (pendingIndex > 0) {
                chat.resetMessageState()
                chat.chatRepository.loadChatMessages(chat.chatRepository.getActiveChatId(), 1) { coreResult ->
                    if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
                        chat.messageRepository.deleteChat(coreResult.messagesIds[coreResult.messagesIds.size - 1])
                        chat.addMessagesDown(ids)
                        // indexOf yields -1 if the pending id is not among the selected ids after
                        // the reload.
                        emitter.onNext(Triple(chat.messageRepository.getSelectedChatIds().indexOf(pendingIndex), chat.messageRepository.getSelectedChats(), showSplash))
                        emitter.onComplete()
                        // openChat(-1) runs only after emission and completion, so subscribers get
                        // the list built while the pending id was still set.
                        chat.messageRepository.openChat(-1)
                    } else {
                        // A failed or empty reload ends in an error that names the result type;
                        // nothing is emitted on this path.
                        emitter.onError(IllegalArgumentException("setCacheMessagesAndGetNeedSplash ${coreResult.result}"))
                        emitter.onComplete()
                    }
                }
            } else {
                // With no pending id the caller's position is emitted unchanged.
                chat.resetMessageState()
                chat.chatRepository.loadChatMessages(chat.chatRepository.getActiveChatId(), 1) { coreResult ->
                    if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
                        chat.messageRepository.deleteChat(coreResult.messagesIds[coreResult.messagesIds.size - 1])
                        chat.addMessagesDown(ids)
                        emitter.onNext(Triple(position, chat.messageRepository.getSelectedChats(), showSplash))
                        emitter.onComplete()
                    } else {
                        emitter.onError(IllegalArgumentException("setCacheMessagesAndGetNeedSplash ${coreResult.result}"))
                        emitter.onComplete()
                    }
                }
            }
        }
    }
}
