/*
 * Callback that, on an OK fetch with at least one id, passes the last id to deleteChat; failed or
 * empty fetches are ignored and signal nothing.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.MessagesIdsResult2

class UpdateLastIdCallback(
    private val chat: ChatInteractor
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK && !coreResult.messagesIds.isEmpty()) {
            chat.messageRepository.deleteChat(coreResult.messagesIds[coreResult.messagesIds.size - 1])
        }
    }
}
