/*
 * Classifies file names by extension into a MediaType. getFileType tries the image, audio, video,
 * PDF and text checks in that order and returns the first match, or UNKNOWN. The image, audio and
 * video checks lowercase the name and match bare suffixes without a dot, while the PDF and text
 * checks match a dotted suffix case-sensitively, so "A.PDF" comes out UNKNOWN.
 */
package app.util

import app.chat.messages.MediaType
import java.util.Locale

object FileTypeDetector {
    fun isAudioFile(fileName: String): Boolean {
        return arrayOf("m4a", "mp3", "ogg", "wav", "aac", "amr").any {
            fileName.lowercase(Locale.getDefault()).endsWith(it)
        }
    }

    fun isPdfFile(fileName: String): Boolean {
        return fileName.endsWith(".pdf")
    }

    fun isTextFile(fileName: String): Boolean {
        return fileName.endsWith(".txt")
    }

    fun isImageFile(fileAbsolutePath: String): Boolean {
        return arrayOf("bmp", "gif", "jpg", "jpeg", "png", "webp")
            .any {
                fileAbsolutePath.lowercase(Locale.getDefault()).endsWith(it)
            }
    }

    fun getFileType(fileAbsolutePath: String): MediaType {
        return when {
            isImageFile(fileAbsolutePath) -> MediaType.IMAGE
            isAudioFile(fileAbsolutePath) -> MediaType.AUDIO
            isVideoFile(fileAbsolutePath) -> MediaType.VIDEO
            isPdfFile(fileAbsolutePath) -> MediaType.PDF
            isTextFile(fileAbsolutePath) -> MediaType.TEXT
            else -> MediaType.UNKNOWN
        }
    }

    /**
     * Takes the last nonempty dot-separated piece, lowercased: "a.tar.GZ" gives "gz" and "name"
     * gives "name"; an empty or all-dot name leaves no piece, so the indexing throws.
     */
    fun getExtensionName(fileName: String): String {
        // trailing empty parts are dropped before taking the last one
        val pieces = fileName.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return pieces[pieces.size - 1].lowercase(Locale.getDefault())
    }

    /**
     * Same result as getExtensionName with a dot prepended, for example ".gz".
     */
    fun getExtensionWithDot(fileName: String): String {
        val pieces = fileName.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return ".${pieces[pieces.size - 1].lowercase(Locale.getDefault())}"
    }

    fun isVideoFile(fileAbsolutePath: String): Boolean {
        return arrayOf("mov", "mp4", "mpeg", "avi", "flv", "mkv", "mpg", "wmv")
            .any {
                fileAbsolutePath.lowercase(Locale.getDefault()).endsWith(it)
            }
    }
}
