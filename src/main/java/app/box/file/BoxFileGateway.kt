/*
 * Implements BoxFileApi over the FilesManager of `gateway`, keeping one FileManager in boxFile as
 * the current file. Each call that binds a path (createFile, selectFile, getFileInfoByPath,
 * getBaseName) replaces boxFile, and the path-less methods then act on it, so a write goes
 * createFile, openForWrite, writeBuffer repeatedly, then closeFile. FileResult codes from the file
 * layer are turned into FileStatus, and file insert or remove events are reduced to their ids.
 */
package app.box.file

import app.base.BaseGatewayScope
import app.chat.message.ContainerFile
import app.chat.message.FileStatus
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.FileListSelectType
import com.taldanex.apigen.enums.FileListSortType
import com.taldanex.apigen.enums.FileOpenMode
import com.taldanex.apigen.enums.FileResult
import com.taldanex.apigen.iface.FileManager
import com.taldanex.apigen.iface.FilesManager
import com.taldanex.apigen.structs.FileInfo
import com.taldanex.apigen.utils.AudioUtils
import io.reactivex.functions.Function
import io.reactivex.Observable
import timber.log.Timber
import java.nio.ByteBuffer

class BoxFileGateway : BaseGatewayScope(), BoxFileApi {
    /**
     * Reading this before any bind throws UninitializedPropertyAccessException, so selectFile or
     * createFile must come first.
     */
    lateinit var boxFile: FileManager

    /**
     * Binds a new current file in fileDir, named after the last segment of filePath and numbered
     * if that name is taken.
     */
    override fun createFile(filePath: String, name: String?, fileDir: String) {
        boxFile = bindFile(makeUniquePath(fileDir, filePath))
    }

    override fun removeFiles(selectedFiles: List<String>, count: Long) {
        selectedFiles.forEach { path -> gateway.filesManager.removeFileSync(path) }
    }

    override fun removeFile(filePath: String): Boolean = gateway.filesManager.removeFileSync(filePath)
    override fun selectFile(filePath: String) {
        bindFile(filePath)
    }

    override fun setInitiator() {
        // Marks the current file as started by the local user, using their contact id from
        // contactsManager.
        boxFile.setFileInitiator(gateway.contactsManager.myContactIdSync)
    }

    /**
     * Built with id 0 and no duration, unlike getFileInfoByPath.
     */
    override fun getCurrentFileInfo(): ContainerFile = buildFileInfo(boxFile)
    /**
     * Rebinds boxFile to filePath as a side effect, then reads the audio duration from it.
     */
    override fun getFileInfoByPath(filePath: String): ContainerFile =
        buildFileInfoWithDuration(bindFile(filePath))

    override fun getFileInfoById(fileId: Long): FileInfo {
        return gateway.filesManager.getFileInfoByIdSync(fileId)
    }

    override fun observeRemovedIds(): Observable<Long> {
        return gateway.filesManager.rx_fileWithIdRemoved().map(RemovedIdMapper)
    }

    override fun observeInsertedIds(): Observable<Long> {
        return gateway.filesManager.rx_fileWithIdInserted().map(InsertedIdMapper)
    }

    override fun getFileIds(
        fileDir: String,
        filter: String,
        sortType: FileListSortType
    ): List<Long> {
        val result = gateway.filesManager.getFilesIdsListSync(
            fileDir,
            filter,
            FileListSelectType.All,
            sortType
        )

        // Any result other than Ok yields an empty list rather than an error.
        return if (result.result == APIResult.Ok) result.value else mutableListOf()
    }

    override fun getSize(): Long {
        return boxFile.size().value
    }

    override fun getFileListSize(path: String, filter: String): Long {
        return gateway.filesManager.getFileListSizeSync(path, filter, FileListSelectType.All)
    }

    override fun getBaseName(filePath: String): String {
        // Binding and opening for read leave this path as the current, opened file after the call
        // returns.
        val fileManager = bindFile(filePath)
        openFile(FileOpenMode.Read)
        // Keeps the last non-empty segment, so "docs/a.txt/" gives "a.txt".
        val parts = fileManager.fileName().split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[parts.size - 1]
    }

    override fun isAtEnd(): Boolean = boxFile.atEnd()

    override fun setFileType(mimeTypeExtension: String) {
        boxFile.setFileType(mimeTypeExtension)
    }

    /**
     * Fetches the FileManager for filePath and also stores it in boxFile, so every caller changes
     * the current file.
     */
    fun bindFile(filePath: String): FileManager {
        return gateway.filesManager.getFile(filePath).also { fm -> boxFile = fm }
    }

    fun buildFileInfo(fileManager: FileManager): ContainerFile = ContainerFile(
        0L, fileManager.fileName()
    )

    override fun writeBuffer(defaultBuffer: ByteArray, readBytesSize: Int): FileStatus {
        val bf = ByteBuffer.wrap(defaultBuffer, 0, readBytesSize)

        // A full buffer is written as the same array without copying; a partial one is copied,
        // e.g. 100 bytes read into an 8192-byte buffer gives a 100-byte array, so bytes past the
        // read count are never written.
        val dataForWrite = if (readBytesSize == defaultBuffer.size) {
            bf.array()
        } else {
            ByteArray(readBytesSize).also { bf.get(it) }
        }

        val result = boxFile.write(dataForWrite)
        return toResultCode(result)
    }

    fun buildFileInfoWithDuration(fileManager: FileManager): ContainerFile =
        ContainerFile(
            0L, fileManager.fileName(), duration = AudioUtils.getDuration(fileManager)
        )

    override fun openForRead(): FileStatus = toResultCode(openFile(FileOpenMode.Read))

    override fun openForWrite(): FileStatus = toResultCode(openFile(FileOpenMode.Write))

    /**
     * Returns the value of the read result; the end of the file is found separately through
     * isAtEnd.
     */
    override fun readBytes(bufferSize: Int): ByteArray = boxFile.read(bufferSize).value
    override fun closeFile() {
        boxFile.close()
    }

    override fun getThumbnail(filePath: String): ByteArray {
        return gateway.filesManager.getThumbnailSync(filePath)
    }

    override fun setThumbnail(thumbnail: ByteArray) {
        // Stores the thumbnail under the current file's name, whereas getThumbnail looks one up by
        // an explicit path.
        gateway.filesManager.setThumbnailSync(boxFile.fileName(), thumbnail)
    }

    /**
     * Maps each FileResult to the FileStatus of the same name; the when is exhaustive, so a new
     * FileResult constant needs a branch here.
     */
    fun toResultCode(fileResult: FileResult): FileStatus {
        return when (fileResult) {
            FileResult.Ok -> FileStatus.Ok
            FileResult.FileNotFound -> FileStatus.FileNotFound
            FileResult.PathNotFound -> FileStatus.PathNotFound
            FileResult.FileEndReached -> FileStatus.FileEndReached
            FileResult.FileNotOpened -> FileStatus.FileNotOpened
            FileResult.FileAlreadyOpened -> FileStatus.FileAlreadyOpened
            FileResult.FileExist -> FileStatus.FileExist
            FileResult.UnknownError -> FileStatus.UnknownError
        }
    }

    /**
     * Returns the raw open result; the branches only choose the log message.
     */
    fun openFile(openMode: FileOpenMode): FileResult {
        val fileResultOpen = boxFile.open(openMode)
        // an already opened file counts as a successful open
        when (fileResultOpen) {
            FileResult.Ok, FileResult.FileAlreadyOpened -> {
               Timber.d("readFile_fileResultOpen: $fileResultOpen")
            }
            else -> {
                Timber.d("Error readFile_fileResultOpen: $fileResultOpen")
            }
        }
        return fileResultOpen
    }

    fun extractFileName(filePath: String?): String {
        // A null path falls back to the fixed name "filePathAbsent.txt".
        if (filePath == null) return "filePathAbsent.txt"
        val parts = filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[parts.size - 1]
    }

    /**
     * Inserts (1), (2), … before the first dot until no file exists at path/name; if "a.tar.gz" is
     * taken it becomes "a(1).tar.gz", then "a(2).tar.gz" if that is taken too.
     */
    fun makeUniquePath(path: String, filePath: String): String {
        val fileName = extractFileName(filePath)
        var formattedName = fileName
        if (fileName.contains(".")) {
            val first = fileName.substring(0, fileName.indexOf('.'))
            val second = fileName.substring(fileName.indexOf('.') + 1)
            var i = 1

            while (gateway.filesManager.fileExistSync("$path/$formattedName")) {
                formattedName = String.format("%s(%s).%s", first, i, second)
                i += 1
            }
        } else {
            // Names without a dot get the counter at the end, e.g. "notes" becomes "notes(1)".
            var i = 1
            while (gateway.filesManager.fileExistSync("$path/$formattedName")) {
                formattedName = String.format("%s(%s)", fileName, i)
                i += 1
            }
        }

        return "$path/$formattedName"
    }

    /**
     * Stateless mapper for observeInsertedIds; as an object, one instance serves all
     * subscriptions, and RemovedIdMapper does the same for removals.
     */
    object InsertedIdMapper :
        Function<FilesManager.RX_fileWithIdInserted, Long> {
        override fun apply(result: FilesManager.RX_fileWithIdInserted): Long {
            return result.id
        }
    }

    object RemovedIdMapper :
        Function<FilesManager.RX_fileWithIdRemoved, Long> {
        override fun apply(result: FilesManager.RX_fileWithIdRemoved): Long {
            return result.id
        }
    }


}
