/*
 * Declares local storage operations around message files: existence and size checks, names,
 * extensions and MIME types, streams, creating, moving and deleting files and folders, URIs,
 * per-message download paths and temporary files. Members marked @Throws expose their IO
 * exceptions to Java callers, which Kotlin alone would not make them catch.
 */
package app.box.file

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

interface StorageHelper {
    fun fileExists(path: String): Boolean

    @Throws(FileNotFoundException::class)
    fun getFileSize(path: String): Long

    fun getFileBaseName(path: String): String

    fun getUniqueFileName(path: String): String

    /**
     * May return null as well as throw, so callers need both checks.
     */
    @Throws(FileNotFoundException::class)
    fun openInputStream(path: String): InputStream?

    @Throws(IOException::class)
    fun readFileBytes(path: String, fileName: String): ByteArray

    @Throws(IOException::class)
    fun readTextFile(path: String): String

    @Throws(IOException::class)
    fun saveBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat ): File

    @Throws(IOException::class)
    fun createFileAt(path: String): File

    @Throws(IOException::class)
    fun createDirIfNotExist(path: String): File

    @Throws(IOException::class)
    fun moveFile(from: File, path: String): File

    fun uriFromPath(path: String): Uri
    fun getUriForFile(file: File): Uri
    fun resolveUri(uri: Uri): Uri
    fun getFileStoragePath(messageId: String): String

    /**
     * Unlike openInputStream, declares no exception and returns a non-null stream.
     */
    fun openOutputStream(path: String): FileOutputStream

    fun deleteFile(path: String): Boolean

    fun deleteFolder(path: String)

    @Throws(IOException::class)
    fun clearFolder(path: String)

    fun getMimeType(path: String): String

    fun getFileExtension(path: String): String

    fun getFileName(path: String): String

    fun getMessageDownloadsDir(messageId: String): File

    fun getFile(path: String): File

    @Throws(IOException::class)
    fun createTempFile(path: String): File

    fun getTempDir(): File

    fun isMediaFileExist(path: String):Boolean

    @Throws(IOException::class)
    fun clearTempFiles()
}
