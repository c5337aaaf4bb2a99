/*
 * Holds a chat id, a chat name and two lists, file ids and files, all starting empty; removeFile
 * drops a file from both lists, and takeFileIds copies at most the first number ids.
 */
package app.filemanager.di.adapter

import app.base.BaseGatewayScope
import app.chat.message.ContainerFile

class ForwardModel : ForwardContract, BaseGatewayScope() {
    override var chatId = 0L
    override var fileIds: MutableList<Long> = ArrayList()
    override var files: MutableList<ContainerFile> = ArrayList()
    override var chatName = ""

    override fun takeFileIds(number: Int): List<Long> {
        return fileIds.take(number).toList()
    }

    override fun removeFile(file: ContainerFile) {
        fileIds.remove(file.fileId)
        files.remove(file)
    }


}
