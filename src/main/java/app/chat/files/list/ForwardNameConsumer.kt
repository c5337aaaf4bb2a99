package app.chat.files.list

import g.a.e0.d_2

class ForwardNameConsumer(private val fileListActions: FileListActions) : d_2<String> {
    override fun accept(chatName: String) {
        fileListActions.showChatName(chatName)
    }

}
