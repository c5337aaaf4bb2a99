/*
 * FileMessage with a thumbnail that can be replaced.
 */
package app.messages.webpage

import android.graphics.Bitmap

class FileThumbMessage(baseMessage: Message2,
                       fileName: String,
                       filePath: String,
                       message: String,
                       fileSize: Long,
                       var thumbnail: Bitmap?,
                       downloaded: Boolean) : FileMessage(baseMessage, fileName, filePath, message, fileSize, downloaded) {

    /**
     * Read-only alias that returns the inherited fileSize, so size and fileSize always agree.
     */
    val size: Long
        get() = fileSize
}
