package app.chat.presenter

import g.a.x
import g.a.z

class ChatTextExportSubscriber(
    private val ids: LongArray,
    private val chat: ChatInteractor,
    private val withNames: Boolean
) : z<String> {

    override fun a(emitter: x<String>) {
        val output = if (ids.size == 1) {
            chat.chatRepository.textOf(ids[0])
        } else {
            val builder = StringBuilder()
            var lastSender = 0L
            for (id in ids) {
                val sender = chat.contactRepository.senderIdOf(id)
                if (lastSender != sender) {
                    builder.append("\n")
                    if (withNames) {
                        builder.append(chat.contactRepository.nameOf(sender) + ":\n")
                    }
                }
                builder.append(chat.chatRepository.textOf(id) + "\n")
                lastSender = sender
            }
            builder.toString().trim()
        }
        emitter.b(output)
    }
}
