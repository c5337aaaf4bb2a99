/*
 * Declares the file operations for chat attachments: copying files between device storage, which
 * is addressed by URI strings, and a per-chat container directory; creating temp and camera files;
 * and listing chat files. The long copies return an Observable of ProgressOrResult, so callers get
 * percentage updates and then a final item that carries the result.
 */
package app.chat.files

import android.graphics.Bitmap
import android.net.Uri
import app.chat.editprofile.TempFileInfo
import app.chat.message.ChatSortOrder
import app.chat.message.ContainerFile
import app.chat.message.ProgressOrResult
import io.reactivex.Observable
import java.io.File

interface FileRepository {
    fun getFileEntryByPath(filePath: String): ContainerFile
    /**
     * Emits progress items while each URI is copied into the chat; the last item has progress 100
     * and the list of the ContainerFile entries that were written.
     */
    fun writeFilesWithProgress(
        urisString: List<String>,
        selectedChat: Long
    ): Observable<ProgressOrResult<List<ContainerFile>?>>

    fun isUriAccessible(uri: String): Boolean
    /**
     * The final item's result holds content URI strings for the temp copies, one per path that
     * opened successfully.
     */
    fun getTempUriFromContainer2(filePaths: List<String>): Observable<ProgressOrResult<List<String>>>
    fun hasChatFile(fileName: String): Boolean
    fun isUriTempFile(uri: String): Boolean
    fun getFileNameByUri(uriString: String): String
    fun writeMessageFile(fileName: String, txt: String): Uri?
    fun isUriImage(uriString: String): Boolean
    fun addImageToGallery(uri: String)
    fun saveBitmap(bitmap: Bitmap, fileType: String?, format: Bitmap.CompressFormat): Uri
    fun createTempFileUri(fileType: String): Uri
    fun getChatFileInfo(fileId: Long, chatId: Long): ContainerFile
    fun getPathFromUri(uriString: String): String
    fun observeUsedSpace(): Observable<Long>
    fun observeFreeSpace(): Observable<Long>
    fun getUriFromFile(file: File): Uri
    fun getDisplayName(uriString: String): String
    fun addFilesToChat(selectedFiles: List<String>, selectedChat: Long)
    /**
     * Returns the URI stored by the most recent createCameraUri call, so createCameraUri must run
     * first.
     */
    fun getUriPhotoFromCamera(): TempFileInfo
    fun resolveUri(uri: Uri): Uri
    fun countChatFiles(chatId: Long, fileTypeFilter: String): Long
    fun listChatFileIds(chatId: Long, fileTypeFilter: String, sortOrder: ChatSortOrder): List<Long>
    /**
     * The final item's result is the temp File itself, which is why the result type is Any.
     */
    fun createTempFileWithProgress2(filePath: String): Observable<ProgressOrResult<Any>>
    fun copyCoreFileToTemp(filePath: String): File
    fun copyCoreFileToCache(filePath: String): File
    fun getTextFromFile(fileUri : String): String
    fun getMimeTypeByUri(uriString: String): String
    fun deleteTempFiles()
    fun createCameraUri(fileExtension: String): Uri
    fun createTempPngUri(): String
}
