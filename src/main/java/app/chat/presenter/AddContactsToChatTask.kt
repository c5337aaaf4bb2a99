/*
 * A Callable that, for each given container file, stores that file's path as the message draft of
 * one chat, then returns Unit.
 */
package app.chat.presenter

import app.chat.message.ContainerFile
import java.util.concurrent.Callable

class AddContactsToChatTask(
    private val contacts: List<ContainerFile>,
    private val chat: ChatInteractor,
    private val chatId: Long
) : Callable<Any> {

    override fun call(): Any {
        addContacts()
        return Unit
    }

    private fun addContacts(){
        for (contact in contacts)
            chat.chatRepository.setMessageDraft(chatId, contact.filePath)
    }
}
