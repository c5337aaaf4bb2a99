/*
 * Moves file data between an Android local storage helper and a core file API that works like a
 * cursor: a caller selects or creates a file, opens it, reads or writes it in 32 KiB chunks until
 * isAtEnd, then closes it. Because that current-file state is shared, every copy runs the calls in
 * that order on one file at a time. The progress copies run inside Observable.create, emit
 * ProgressOrResult percentages and finish with a progress-100 item that carries the result. The
 * remaining methods pass storage, URI and listing requests through to one of the two helpers, and
 * they map chat IDs to the "/.chats/<chatId>" container directory.
 */
package app.chat.files

import android.graphics.Bitmap
import android.net.Uri
import app.box.file.BoxFileApi
import app.box.file.StorageHelper
import app.chat.editprofile.TempFileInfo
import app.chat.message.ChatSortOrder
import app.chat.message.ContainerFile
import app.chat.message.FileStatus
import app.chat.message.ProgressOrResult
import app.util.BitmapUtils
import app.util.FileTypeDetector
import app.util.uriToString
import com.taldanex.apigen.enums.FileListSortType
import com.taldanex.apigen.structs.FileInfo
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

// Chunk size used when copying data from and to core files
private const val FileChunkSize = 32768

class FileRepositoryImpl() : FileRepository {

    /**
     * Both helpers are lateinit and must be assigned before any method runs; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var coreFileRepository: BoxFileApi
    lateinit var localFileRepository: StorageHelper
    /**
     * Only createCameraUri assigns this, and getUriPhotoFromCamera reads it.
     */
    lateinit var uriPhotoFromCamera: Uri


    override fun getFileEntryByPath(filePath: String): ContainerFile {
        return coreFileRepository.getFileInfoByPath(filePath)
    }



    /**
     * Copies each container file into a new temp file in path order; a path whose open status is
     * neither Ok nor FileAlreadyOpened emits an error carrying the status name, and the loop goes
     * on to the next path.
     */
    override fun getTempUriFromContainer2(filePaths: List<String>): Observable<ProgressOrResult<List<String>>> {
        return Observable.create<ProgressOrResult<List<String>>> { ob ->

            var percentCurrent: Long = 0L
            var percentTotal: Long = 0L
            val fileTotal: Int = filePaths.size
            val savingUri = mutableListOf<String>()

            filePaths.forEach {
                val newTempFile = localFileRepository.createTempFile(it)
                coreFileRepository.selectFile(it)

                val state = coreFileRepository.openForRead()

                when (state) {
                    FileStatus.Ok,
                    FileStatus.FileAlreadyOpened -> {
                        // Opened in append mode, so the length read below counts any bytes the
                        // temp file already held.
                        val fileOut = FileOutputStream(newTempFile, true)

                        while (!coreFileRepository.isAtEnd()) {
                            val buff = coreFileRepository.readBytes(FileChunkSize)
                            fileOut.write(buff)

                            // Each file adds up to 100/fileTotal to the running total; with 2
                            // files and a 50000-byte first file, the first chunk gives
                            // 32768*100/50000 = 65, and 65/2 = 32, while the second gives 100/2 =
                            // 50.
                            percentCurrent = percentTotal + newTempFile.length() * 100 / coreFileRepository.getSize() / fileTotal

                            // Both streams are closed before returning, so a dispose leaves no
                            // container file open.
                            if (ob.isDisposed) {
                                fileOut.close()
                                coreFileRepository.closeFile()
                                return@create
                            }
                            ob.onNext(ProgressOrResult(progress = percentCurrent))
                        }

                        // закрываем файл
                        fileOut.close()
                        coreFileRepository.closeFile()

                        //добавляем в список
                        savingUri.add(localFileRepository.getUriForFile(newTempFile).uriToString())
                        // Carries the finished files' share forward, so the next file starts from
                        // 50 in the two-file example.
                        percentTotal = percentCurrent
                    }
                    else -> {
                        ob.onError(IllegalStateException(state.name))
                    }
                }

            }
            // Integer truncation can leave the running total below 100, so the final item sets 100
            // explicitly along with the collected URIs.
            if (!ob.isDisposed) {
                ob.onNext(ProgressOrResult(progress = 100, result = savingUri))
                ob.onComplete()
            }
        }
    }



    /**
     * Streams one container file into a temp file; with a size of 100000 the first 32768-byte
     * chunk reports 32, and the final item carries the File.
     */
    override fun createTempFileWithProgress2(filePath: String): Observable<ProgressOrResult<Any>> {
        return Observable.create { ob ->
            //получаем поток для записи
            val tempFile = localFileRepository.createTempFile(filePath)
            val streamOut: FileOutputStream = localFileRepository.openOutputStream(tempFile.path)


            coreFileRepository.selectFile(filePath)
            //открываем файл для чтения
            val state = coreFileRepository.openForRead()

            when (state) {
                FileStatus.Ok,
                FileStatus.FileAlreadyOpened -> {
                    Timber.d("fileResultOpen: ${state}")
                }
                else -> {
                    // On a failed open only the output stream is closed before returning, since
                    // the container file never opened.
                    ob.onError(IOException("${state.name}"))
                    streamOut.close()
                    return@create
                }
            }
            val size = coreFileRepository.getSize()

            while (!coreFileRepository.isAtEnd()) {
                streamOut.write(coreFileRepository.readBytes(FileChunkSize))
                ob.onNext(
                    ProgressOrResult(
                        progress = tempFile.length() * 100 / size,
                        result = null
                    )
                )
            }
            ob.onNext(
                ProgressOrResult(
                    progress = 100,
                    result = tempFile
                )
            )
            streamOut.close()
            coreFileRepository.closeFile()
            ob.onComplete()
        }
    }

    /**
     * Writes into the local file named after the container path's base name; exportCoreFile does
     * not select or open anything, so the core must already have this file open for reading.
     */
    override fun copyCoreFileToTemp(filePath: String): File {
        val fileName = coreFileRepository.getBaseName(filePath)
        val fileUri = localFileRepository.getFile(fileName)
        return exportCoreFile(fileUri)
    }

    /**
     * Same as copyCoreFileToTemp, but the target is a new temp file.
     */
    override fun copyCoreFileToCache(filePath: String): File {
        val fileName = coreFileRepository.getBaseName(filePath)
        val fileUri = localFileRepository.createTempFile(fileName)
        return exportCoreFile(fileUri)
    }

    /**
     * fileType goes to createFileAt unchanged; saveBitmap and createTempPngUri pass a leading dot,
     * so callers here are expected to do the same.
     */
    override fun createTempFileUri(fileType: String): Uri {
        val file = localFileRepository.createFileAt(fileType)
        val uri = localFileRepository.getUriForFile(file)
        return uri
    }

    override fun observeFreeSpace(): Observable<Long> {
        return coreFileRepository.observeInsertedIds()
    }

    override fun getTextFromFile(fileUri: String): String {
        return localFileRepository.readTextFile(fileUri)
    }

    /**
     * Opening with append false truncates newFile, then the core's current file is drained to its
     * end and closed.
     */
    private fun exportCoreFile(newFile: File): File {
        val fileOutput = FileOutputStream(newFile, false)
        while (!coreFileRepository.isAtEnd()) {
            fileOutput.write(coreFileRepository.readBytes(FileChunkSize))
        }
        fileOutput.close()
        coreFileRepository.closeFile()

        return newFile
    }


    override fun getMimeTypeByUri(uriString: String): String {
        return localFileRepository.getMimeType(uriString)
    }

    override fun getUriFromFile(file: File): Uri {
        return localFileRepository.getUriForFile(file)
    }

    override fun deleteTempFiles() {
        localFileRepository.clearTempFiles()
    }

    override fun getDisplayName(uriString: String): String {
        return localFileRepository.getFileBaseName(uriString)
    }

    override fun observeUsedSpace(): Observable<Long> {
        return coreFileRepository.observeRemovedIds()
    }

    override fun isUriAccessible(uri: String): Boolean {
        return localFileRepository.fileExists(uri)
    }

    override fun hasChatFile(fileName: String): Boolean {
        return coreFileRepository.removeFile(fileName)
    }

    override fun isUriTempFile(uri: String): Boolean {
        return localFileRepository.fileExists(uri)
    }

    override fun getFileNameByUri(uriString: String): String {
        return localFileRepository.getFileName(uriString)
    }

    override fun isUriImage(uriString: String): Boolean {
        return localFileRepository.isMediaFileExist(uriString)
    }

    override fun writeMessageFile(fileName: String, txt: String): Uri? {
        val file = localFileRepository.createDirIfNotExist(fileName)
        val newFile = localFileRepository.moveFile(file, txt)
        return localFileRepository.getUriForFile(newFile)
    }

    override fun addImageToGallery(fileName: String) {
        localFileRepository.createDirIfNotExist(fileName)
    }

    override fun getPathFromUri(uriString: String): String {
        return localFileRepository.getFileStoragePath(uriString)
    }

    override fun saveBitmap(bitmap: Bitmap, fileType: String?, format: Bitmap.CompressFormat): Uri {
        // With no fileType, the format name is used in lower case, so CompressFormat.PNG becomes
        // "png" and the file ends in ".png".
        val fileType = if (fileType == null) format.toString().lowercase() else fileType
        val file = localFileRepository.createFileAt(".${fileType}")
        localFileRepository.saveBitmap(file, bitmap, format)
        val uri = localFileRepository.getUriForFile(file)
        return uri
    }
    override fun createTempPngUri(): String {
        val file = localFileRepository.createFileAt(".png")
        return localFileRepository.getUriForFile(file).uriToString()
    }

    /**
     * Builds the entry from the file ID, then adds the chat path; with chatId 7 and name "a.jpg"
     * the path is "/.chats/7/a.jpg". The thumbnail is fetched by that path and decoded only when
     * the info says one exists.
     */
    override fun getChatFileInfo(fileId: Long, chatId: Long): ContainerFile {

        val info = coreFileRepository.getFileInfoById(fileId)

        val entry = toFileEntry(info)
        entry.filePath = "/.chats/$chatId/${entry.fileName}"

        if (info.hasThumbnail) {
            val buf = coreFileRepository.getThumbnail("/.chats/$chatId/${info.name}")
            entry.thumbnail = BitmapUtils.decodeBitmap(buf)
        }
        return entry
    }


    /**
     * Copies each URI into the chat's container directory; a write status other than Ok or
     * FileAlreadyOpened emits an error but the loop keeps going.
     */
    override fun writeFilesWithProgress(
        urisString: List<String>,
        chatId: Long
    ): Observable<ProgressOrResult<List<ContainerFile>?>> {
        return Observable.create { ob ->

            var percentCurrent: Long = 0L
            var percentTotal: Long = 0L
            val fileTotal: Int = urisString.size

            val savingFiles = mutableListOf<ContainerFile>()
            val selectedFiles = mutableListOf<String>()


            outter@ for (uriString in urisString) {

                val uri: String = localFileRepository.getFileStoragePath(uriString)

                val baseName = localFileRepository.getFileName(uri)
                // The target path is recorded before validation, so any cancel cleanup removes the
                // current file and every earlier one.
                selectedFiles.add("/.chats/$chatId/${baseName}")

                if (baseName.isEmpty()) {
                    // tryOnError does not throw if the emitter has already terminated; a URI
                    // without a base name is skipped.
                    ob.tryOnError(IllegalArgumentException("fileName from $uri is Empty"))
                    ob.onComplete()
                    continue@outter
                }
                val fileStream = localFileRepository.openInputStream(uri)

                val fileExt = localFileRepository.getFileExtension(uri)
                val fileSize = localFileRepository.getFileSize(uri)

                coreFileRepository.createFile(
                    fileName = baseName,
                    extension = fileExt,
                    dir = "/.chats/$chatId"
                )
                // A blank extension leaves the container's file type unset.
                if (!fileExt.isBlank()) {
                    coreFileRepository.setFileType(fileExt)
                }
                val fileResultOpen = coreFileRepository.openForWrite()

                when (fileResultOpen) {
                    FileStatus.Ok,
                    FileStatus.FileAlreadyOpened -> {
                        Timber.d("writeFileWithProgress_fileResultOpen: ${fileResultOpen}")
                    }
                    else -> {
                        // A failed open ends the whole operation, not just this URI.
                        ob.onError(IOException("${fileResultOpen.name}"))
                        fileStream?.close()
                        return@create
                    }
                }


                // The buffer is reused for every read; writeBuffer gets bytesRead, so a short last
                // read writes only the bytes it filled.
                val inputBuf = ByteArray(FileChunkSize)
                var bytesRead = 0


                if (fileStream != null) {
                    while (true) {

                        bytesRead = fileStream.read(inputBuf)

                        if (bytesRead == -1) {
                            break
                        }

                        // On dispose, every file recorded so far is removed from the chat, and the
                        // loop moves on to the next URI.
                        if (ob.isDisposed) {
                            fileStream.close()
                            coreFileRepository.closeFile()
                            coreFileRepository.removeFiles(selectedFiles, chatId)
                            continue@outter
                        }

                        val fileResultWrite = coreFileRepository.writeBuffer(inputBuf, bytesRead)

                        when (fileResultWrite) {
                            FileStatus.Ok,
                            FileStatus.FileAlreadyOpened -> {

                                // With 3 files and a 65536-byte file, the core size after the
                                // first chunk is 32768, giving 50/3 = 16; after the second chunk
                                // it gives 100/3 = 33.
                                percentCurrent =
                                    percentTotal + coreFileRepository.getSize() * 100 / fileSize / fileTotal
                                if (ob.isDisposed) {
                                    fileStream.close()
                                    coreFileRepository.closeFile()
                                    coreFileRepository.removeFiles(selectedFiles, chatId)
                                    return@create
                                }
                                ob.onNext(ProgressOrResult(progress = percentCurrent))
                            }
                            else -> {
                                ob.onError(IllegalStateException("${fileResultWrite.name}"))
                            }
                        }
                    }
                    percentTotal = percentCurrent
                } else {
                    ob.onError(IOException("InputStream NULL"))
                }

                // setInitiator, setThumbnail and getCurrentFileInfo take no path, so they act on
                // the file created above, which stays the core's current file even after
                // closeFile.
                coreFileRepository.setInitiator()

                // закрываем файл
                coreFileRepository.closeFile()

                var bytes = localFileRepository.readFileBytes(uri, fileExt)

                coreFileRepository.setThumbnail(bytes)

                val containerFile = coreFileRepository.getCurrentFileInfo()
                // The entry keeps a URI for the local source, built from the resolved storage
                // path.
                containerFile.tempUri = localFileRepository.uriFromPath(uri)

                //добавляем в список
                savingFiles.add(containerFile)

                // закрываем поток
                fileStream?.close()
            }
            // The progress-100 item carries the entries in the order of their URIs.
            if (!ob.isDisposed) {
                ob.onNext(ProgressOrResult(progress = 100, result = savingFiles))
                ob.onComplete()
            }
        }
    }

    /**
     * fileType comes from the name's extension; filePath is left for the caller to set, as
     * getChatFileInfo does.
     */
    private fun toFileEntry(info: FileInfo): ContainerFile {
        return ContainerFile(
            fileId = info.getId(),
            fileName = info.getName(),
            senderId = info.getInitiator(),
            fileType = FileTypeDetector.getExtensionName(info.getName()),
            date = info.getLastModified(),
            size = info.getSize(),
            hasThumbnail = info.hasThumbnail,
        )
    }


    override fun addFilesToChat(selectedFiles: List<String>, selectedChat: Long) {
        coreFileRepository.removeFiles(selectedFiles, selectedChat)
    }

    override fun getUriPhotoFromCamera(): TempFileInfo {
        return TempFileInfo(uriPhotoFromCamera)
    }

    /**
     * The core has one ordering for each sort type, so its list is returned as it comes for the
     * DESC and unsorted orders and reversed for SIZE_ASC and DATE_TIME_ASC; [3,1,2] becomes
     * [2,1,3].
     */
    override fun listChatFileIds(chatId: Long, fileTypeFilter: String, sortOrder: ChatSortOrder): List<Long> {
        val dir = "/.chats/$chatId"
        val fileList = coreFileRepository.getFileIds(dir, fileTypeFilter, toFileListSortType(sortOrder)).toMutableList()
        if (sortOrder == ChatSortOrder.SIZE_ASC || sortOrder == ChatSortOrder.DATE_TIME_ASC) fileList.reverse()
        return fileList
    }

    /**
     * The ASC and DESC pairs map to the same core type, with the direction applied by
     * listChatFileIds; the when is exhaustive, so a new ChatSortOrder value will not compile until
     * it is mapped here.
     */
    private fun toFileListSortType(sortOrder: ChatSortOrder): FileListSortType {
        return when (sortOrder) {
            ChatSortOrder.NAME -> FileListSortType.Name
            ChatSortOrder.TYPE -> FileListSortType.Type
            ChatSortOrder.SIZE_ASC,
            ChatSortOrder.SIZE_DESC -> FileListSortType.Size
            ChatSortOrder.DATE_TIME_DESC,
            ChatSortOrder.DATE_TIME_ASC -> FileListSortType.DateTime
        }
    }

    override fun resolveUri(uri: Uri): Uri {
        return localFileRepository.resolveUri(uri)
    }

    /**
     * Uses the same directory and filter as listChatFileIds, so the count matches that list's
     * size.
     */
    override fun countChatFiles(chatId: Long, fileTypeFilter: String): Long {
        return coreFileRepository.getFileListSize("/.chats/$chatId", fileTypeFilter)
    }

    override fun createCameraUri(fileExtension: String): Uri {
        val file = localFileRepository.createFileAt(fileExtension)
        val filePhotoPath = file.absolutePath
        // The URI is stored so getUriPhotoFromCamera can return it after the camera has written
        // the file.
        uriPhotoFromCamera = localFileRepository.getUriForFile(file)
        return uriPhotoFromCamera
    }


}
