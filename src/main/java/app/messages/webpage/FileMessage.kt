/*
 * Message with file details added to the copied base fields.
 */
package app.messages.webpage

open class FileMessage(baseMessage: Message2,
                       val fileName: String,
                       val filePath: String,
                       val message: String,
                       val fileSize: Long,
                       val downloaded: Boolean
) : Message2(baseMessage) {

    /**
     * Passes the source itself as baseMessage, so Message2's copy constructor takes its base
     * fields while the five file fields are copied here.
     */
    constructor(fileMessage: FileMessage) : this(fileMessage, fileMessage.fileName, fileMessage.filePath,
        fileMessage.message, fileMessage.fileSize, fileMessage.downloaded)
}
