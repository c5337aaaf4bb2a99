/*
 * A Callable that calls setChatTitle with chatId once per file, in list order, using each file's
 * fileName; an empty list makes no calls.
 */
package app.chat.presenter

import app.chat.message.ContainerFile
import java.util.concurrent.Callable

class MarkReadTask(
        private val files: MutableList<ContainerFile>,
        private val chatInteractor: ChatInteractor,
        private val chatId: Long
) : Callable<Any> {

    override fun call() {
        markAllRead()
    }

    private fun markAllRead() {
        files.forEach {
            chatInteractor.chatRepository.setChatTitle(chatId, it.fileName)
        }
    }
}
