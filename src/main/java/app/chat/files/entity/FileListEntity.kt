package app.chat.files.entity

import app.chat.message.ContainerFile
import javax.inject.Inject

/**
 * The files list of a chat: the chat, the ids of its files in the current order and the files chosen
 */
class FileListEntity @Inject constructor() {

    private var chatId: Long = -1L

    private var chatName: String = ""

    private var fileListIds: MutableList<Long> = mutableListOf()

    var files: List<ContainerFile> = emptyList()

    fun setChatId(chatId: Long) {
        this.chatId = chatId
    }

    fun getChatId(): Long = chatId

    fun setChatName(chatName: String) {
        this.chatName = chatName
    }

    fun getChatName(): String = chatName

    fun setFileListIds(ids: List<Long>) {
        fileListIds = ids.toMutableList()
    }

    fun getFileListIds(): MutableList<Long> = fileListIds.toMutableList()

    /**
     * The first [count] ids of the list
     */
    fun getFileListIds(count: Int): List<Long> = fileListIds.take(count)

    fun removeFile(file: ContainerFile) {
        files = files - file
    }
}
