package app.box.file

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.util.FileTypeDetector
import app.util.thumbnailImageBytes
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * [StorageHelper] over the app's own storage: the temp (cache) and downloads folders, and the files and
 * content uris that other apps share. A path may be a file path or a uri string (content:// or file://);
 * a bare name is taken inside the temp folder.
 */
class StorageHelperImpl(private val context: Context) : StorageHelper {

    private fun isContent(path: String) = path.startsWith(ContentResolver.SCHEME_CONTENT + ":")

    private fun fileOf(path: String): File = when {
        path.startsWith(ContentResolver.SCHEME_FILE + ":") -> File(Uri.parse(path).path ?: "")
        File(path).isAbsolute -> File(path)
        else -> File(getTempDir(), path)
    }

    private fun queryColumn(path: String, column: String): String? =
        context.contentResolver.query(Uri.parse(path), arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }

    override fun fileExists(path: String): Boolean =
        if (isContent(path)) {
            try {
                context.contentResolver.openInputStream(Uri.parse(path))?.use { true } ?: false
            } catch (e: Exception) {
                false
            }
        } else fileOf(path).exists()

    @Throws(FileNotFoundException::class)
    override fun getFileSize(path: String): Long =
        if (isContent(path)) {
            queryColumn(path, OpenableColumns.SIZE)?.toLongOrNull()
                ?: context.contentResolver.openFileDescriptor(Uri.parse(path), "r")?.use { it.statSize }
                ?: throw FileNotFoundException(path)
        } else {
            val file = fileOf(path)
            if (!file.exists()) throw FileNotFoundException(path)
            file.length()
        }

    override fun getFileBaseName(path: String): String =
        (if (isContent(path)) queryColumn(path, OpenableColumns.DISPLAY_NAME) else null) ?: fileOf(path).name

    override fun getUniqueFileName(path: String): String {
        val file = fileOf(path)
        if (!file.exists()) return file.name
        val ext = file.extension.let { if (it.isEmpty()) "" else ".$it" }
        var index = 1
        while (File(file.parentFile, "${file.nameWithoutExtension} ($index)$ext").exists()) index++
        return "${file.nameWithoutExtension} ($index)$ext"
    }

    @Throws(FileNotFoundException::class)
    override fun openInputStream(path: String): InputStream? =
        if (isContent(path)) context.contentResolver.openInputStream(Uri.parse(path)) else FileInputStream(fileOf(path))

    /** The thumbnail of an image file (the core keeps it with the file); other files have none */
    override fun readFileBytes(path: String, fileName: String): ByteArray {
        if (!FileTypeDetector.isImageFile(fileName)) return byteArrayOf()
        val bytes = openInputStream(path)?.use { it.readBytes() } ?: return byteArrayOf()
        return thumbnailImageBytes(bytes)
    }

    override fun readTextFile(path: String): String =
        openInputStream(path)?.use { it.bufferedReader().readText() } ?: ""

    override fun saveBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat): File {
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        return file
    }

    /** A new empty file in the temp folder whose name ends with [path] (an extension such as ".png") */
    override fun createFileAt(path: String): File =
        File.createTempFile("tmp_", if (path.isEmpty() || path.startsWith(".")) path else ".$path", getTempDir())

    override fun createDirIfNotExist(path: String): File = fileOf(path).apply { if (!exists()) mkdirs() }

    override fun moveFile(from: File, path: String): File {
        val to = fileOf(path)
        to.parentFile?.mkdirs()
        if (!from.renameTo(to)) {
            from.copyTo(to, overwrite = true)
            from.delete()
        }
        return to
    }

    override fun uriFromPath(path: String): Uri =
        if (isContent(path) || path.startsWith(ContentResolver.SCHEME_FILE + ":")) Uri.parse(path) else Uri.fromFile(fileOf(path))

    override fun getUriForFile(file: File): Uri = Uri.fromFile(file)

    /** A shared content uri is copied into the temp folder, so that it stays readable after the share */
    override fun resolveUri(uri: Uri): Uri {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri
        return getUriForFile(copyToTemp(uri.toString()))
    }

    /** The file path of [messageId] (a path or uri string); content is copied into the temp folder first */
    override fun getFileStoragePath(messageId: String): String =
        if (isContent(messageId)) copyToTemp(messageId).absolutePath else fileOf(messageId).absolutePath

    private fun copyToTemp(path: String): File {
        val file = File(getTempDir(), getUniqueFileName(getFileBaseName(path)))
        openInputStream(path)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }

    override fun openOutputStream(path: String): FileOutputStream = FileOutputStream(fileOf(path))

    override fun deleteFile(path: String): Boolean = fileOf(path).delete()

    override fun deleteFolder(path: String) {
        fileOf(path).deleteRecursively()
    }

    override fun clearFolder(path: String) {
        fileOf(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    /** The mime subtype ("jpeg", "png", ...) of a path or uri */
    override fun getMimeType(path: String): String {
        val type = if (isContent(path)) context.contentResolver.getType(Uri.parse(path))
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path))
        return type?.substringAfter('/') ?: ""
    }

    override fun getFileExtension(path: String): String =
        getFileBaseName(path).substringAfterLast('.', "").lowercase()

    override fun getFileName(path: String): String = getFileBaseName(path)

    override fun getMessageDownloadsDir(messageId: String): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads/$messageId").apply { mkdirs() }

    /** A file of that name in the downloads folder */
    override fun getFile(path: String): File =
        File(File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads").apply { mkdirs() }, File(path).name)

    /** A file in the temp folder named after [path]'s last part */
    override fun createTempFile(path: String): File = File(getTempDir(), File(path).name).apply { if (exists()) delete() }

    override fun getTempDir(): File = File(context.cacheDir, "temp").apply { mkdirs() }

    override fun isMediaFileExist(path: String): Boolean {
        val name = getFileBaseName(path)
        return (FileTypeDetector.isImageFile(name) || FileTypeDetector.isVideoFile(name)) && fileExists(path)
    }

    override fun clearTempFiles() {
        clearFolder(getTempDir().absolutePath)
    }
}
