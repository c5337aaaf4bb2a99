/*
 * Declares the file operations of a box: listing and observing file ids, reading file info and
 * thumbnails, removing files, and reading or writing one current file. Methods without a path act
 * on the file last chosen by selectFile or createFile, so a caller selects or creates a file,
 * opens it, reads or writes, then closes it.
 */
package app.box.file

import app.chat.message.ContainerFile
import app.chat.message.FileStatus
import com.taldanex.apigen.enums.FileListSortType
import com.taldanex.apigen.structs.FileInfo
import io.reactivex.Observable

interface BoxFileApi {

    fun observeRemovedIds() : Observable<Long>
    fun observeInsertedIds() : Observable<Long>
    fun setInitiator()
    fun getFileInfoByPath(filePath:String) : ContainerFile
    fun getFileInfoById(deletedFileId: Long): FileInfo
    fun getFileIds(
        dir: String,
        systemPath: String,
        sortedOption: FileListSortType
    ): List<Long>
    fun getFileListSize(path: String, filter: String): Long
    fun removeFile(filePath: String):Boolean
    fun removeFiles(selectedFiles: List<String>, count: Long)
    fun selectFile(filePath: String)
    fun createFile(fileName: String, extension: String?, dir: String)
    fun closeFile()
    fun getSize():Long
    fun getCurrentFileInfo() : ContainerFile
    fun openForRead() : FileStatus
    fun openForWrite() : FileStatus
    fun readBytes(readBufferSize: Int) : ByteArray
    fun getThumbnail(filePath: String): ByteArray
    fun setThumbnail(thumbnail: ByteArray)

    fun getBaseName(someFile: String): String
    fun setFileType(ext: String)
    fun writeBuffer(
        defaultBuffer: ByteArray,
        readBytes: Int
    ): FileStatus
    /**
     * Lets a read loop built on readBytes stop once the current file is used up.
     */
    fun isAtEnd(): Boolean
}
