/*
 * Holds a target chat id and name with lists of file ids and files, and offers reading the first
 * ids and removing one file.
 */
package app.filemanager.di.adapter

import app.chat.message.ContainerFile

interface ForwardContract {
    var chatId: Long

    var fileIds: MutableList<Long>

    var files: MutableList<ContainerFile>

    var chatName: String

    fun takeFileIds(number: Int): List<Long>

    fun removeFile(file: ContainerFile)

}
