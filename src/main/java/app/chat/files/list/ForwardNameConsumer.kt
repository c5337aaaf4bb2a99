/*
 * Passes each chat name it receives to FileListActions.showChatName so the screen can display it.
 */
package app.chat.files.list

import io.reactivex.functions.Consumer

class ForwardNameConsumer(private val fileListActions: FileListActions) : Consumer<String> {
    override fun accept(chatName: String) {
        fileListActions.showChatName(chatName)
    }

}
