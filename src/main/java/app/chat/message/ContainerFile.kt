/*
 * Describes one file with its name, path, sender, type, date, size, duration, a temporary Uri and
 * an optional thumbnail. Identity rests on fileId alone, so two instances with the same id count
 * as equal even when their paths or thumbnails differ.
 */
package app.chat.message

import android.graphics.Bitmap
import android.net.Uri
import java.util.Date

class ContainerFile(
    val fileId: Long = 0L,
    val fileName: String,
    var filePath: String = "",
    var sender: String = "",
    var senderId: Long = 0,
    val fileType: String = "",
    val date: Date = Date(),
    val size: Long = 0L,
    val duration: Long = 0L,
    var tempUri: Uri? = null,
    val hasThumbnail: Boolean = false,
    var thumbnail: Bitmap? = null
) {
    override fun equals(other: Any?): Boolean {
        // Returns false for null or any non-ContainerFile, because as? yields null and null never
        // equals a Long.
        return fileId == (other as? ContainerFile)?.fileId
    }

    /* A function that generates the hash code of a ContainerFile object. */
    override fun hashCode(): Int {
        return fileId.hashCode()
    }

    override fun toString(): String {
        return "ContainerFile(id=$fileId, " +
                "fileName=$fileName, " +
                "filePath=$filePath, " +
                "sender=$sender, " +
                "senderId=$senderId, " +
                "fileType=$fileType, " +
                "date=$date, " +
                "size=$size, " +
                "duration=$duration, " +
                "tempUri=$tempUri, " +
                "hasThumbnail=$hasThumbnail, " +
                "thumbnail=$thumbnail)"
    }
}
