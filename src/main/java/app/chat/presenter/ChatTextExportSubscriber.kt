/*
 * Builds export text for a Single. One id yields just what getUserName returns for it; several ids
 * are joined one per line, with a blank line at each change of sender and, when withNames is set,
 * the sender's display name heading each group.
 */
package app.chat.presenter

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ChatTextExportSubscriber(
    private val ids: LongArray,
    private val chat: ChatInteractor,
    private val withNames: Boolean
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        val output = if (ids.size == 1) {
            chat.chatRepository.getUserName(ids[0])
        } else {
            val builder = StringBuilder()
            // Starting at 0 makes the first message open a new group, unless its sender id is
            // itself 0.
            var lastSender = 0L
            for (id in ids) {
                val sender = chat.contactRepository.getMessageContactId(id)
                if (lastSender != sender) {
                    builder.append("\n")
                    if (withNames) {
                        builder.append(chat.contactRepository.getContactDisplayName(sender) + ":\n")
                    }
                }
                builder.append(chat.chatRepository.getUserName(id) + "\n")
                lastSender = sender
            }
            // trim removes the newline that opens the first group and the one after the last line.
            builder.toString().trim()
        }
        emitter.onSuccess(output)
    }
}
