/*
 * Callable that looks up the attachment state of each message id and returns them in a list of the
 * same length and order as the ids.
 */
package app.chat.presenter

import app.chat.model.MessageContentState2
import java.util.concurrent.Callable

class LoadChatsTask(
    private val ids: List<Long>,
    private val chat: ChatInteractor
) : Callable<List<MessageContentState2>> {

    override fun call(): List<MessageContentState2> {
        val result = ArrayList<MessageContentState2>(ids.size)
        for (id in ids)
            result.add(chat.chatRepository.getMessageAttachment(id))
        return result
    }
}
