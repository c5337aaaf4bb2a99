/*
 * Implements FileListContract by delegating to FileRepository, ContactRepository and
 * ChatSearchGateway, keeping per-screen state in a ForwardContract. That ForwardContract holds the
 * chat id and name, the current file id list and the files list, and the methods share it.
 * getFileIds replaces the id list, and later calls read it or reverse it in place. Most operations
 * are wrapped in fromCallable, so the work runs only when a subscriber subscribes, on whatever
 * scheduler that subscriber chooses.
 */
package app.chat.files.list

import android.net.Uri
import app.audio.share.ChatShareState
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.files.FileRepository
import app.chat.message.ContainerFile
import app.chat.message.FileSortType
import app.chat.message.ProgressOrResult
import app.chat.search.ChatSearchGateway
import app.filemanager.di.adapter.ForwardContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

class FileListPresenter : BaseInteractor(), FileListContract {

    // region Properties

    lateinit var fileListEntity: ForwardContract

    /**
     * Each lateinit property must be assigned before the first call that reads it; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var fileController: FileRepository

    lateinit var contactRepository: ContactRepository

    lateinit var shareRepository: ChatSearchGateway

    // endregion

    // region FileListContract

    override fun getFileIds(
        filter: String,
        sortType: FileSortType,
        countFiles: Int
    ): Observable<List<Long>> = Observable.fromCallable {
        // Fetches every matching id for the chat in the requested sort order, not just countFiles
        // of them.
        val fileIds = fileController.listChatFileIds(
            fileListEntity.chatId,
            filter,
            sortType
        )
        // Stored as a fresh mutable copy so getReverseFileList can reverse it in place without
        // touching the repository's list.
        fileListEntity.fileIds = fileIds.toMutableList()

        // Only the result of takeFileIds for countFiles reaches the subscriber; the full list
        // stays in fileListEntity.
        return@fromCallable fileListEntity.takeFileIds(countFiles)
    }

    override fun updateShareState(shareState: ChatShareState) {
        shareRepository.setState(shareState)
    }

    override fun getFilesInfo(filter: String): Single<Pair<Int, Long>> =
        Single.fromCallable {

            // The count is the size of whatever list the last getFileIds stored, so it does not
            // depend on the filter passed here.
            val counter = fileListEntity.fileIds.size
            val byteTotal = fileController.countChatFiles(fileListEntity.chatId, filter)

            return@fromCallable counter to byteTotal
        }

    override fun deselectFiles(files: List<ContainerFile>) {
        var sizeFilesForDeselect = 0L
        for (file in files) {
            sizeFilesForDeselect += file.size
        }

        // toMutableList makes a new list, so later changes to the caller's list do not change
        // files.
        fileListEntity.files = files.toMutableList()
    }

    override fun saveFilesToDevice(filePath: String): Completable = Completable.fromCallable {
        // fromCallable discards the returned value; an exception thrown by the copy reaches the
        // subscriber as onError.
        fileController.copyCoreFileToTemp(filePath)
    }

    /**
     * Despite the method name, this forwards the repository's free-space stream.
     */
    override fun observeTotalFiles(): Observable<Long> = fileController.observeFreeSpace()

    override fun loadMoreFiles(countItem: Int): Single<List<Long>> {
        return Single.fromCallable { fileListEntity.takeFileIds(countItem) }
    }

    override fun observeDownload(filePath: String): Observable<ProgressOrResult<Any>> =
        fileController.createTempFileWithProgress2(filePath)

    override fun getFileById(fileId: Long): Single<ContainerFile> = Single.fromCallable {
        val containerFile = fileController.getChatFileInfo(
            fileId,
            fileListEntity.chatId
        )
        // Replaces the sender with the contact's display name looked up by senderId, after the
        // file info is loaded.
        containerFile.sender = contactRepository.getContactDisplayName(containerFile.senderId)
        return@fromCallable containerFile
    }

    override fun checkFilePaths(filePaths: List<String>): Observable<ProgressOrResult<List<String>>> =
        fileController.getTempUriFromContainer2(filePaths)

    override fun getChatName(): Single<String> =
        Single.fromCallable { fileListEntity.chatName }

    /**
     * Forwards the repository's used-space stream.
     */
    override fun observeFileSize(): Observable<Long> = fileController.observeUsedSpace()

    override fun addSelectedFile(file: ContainerFile) {
        fileListEntity.removeFile(file)
    }

    override fun getReverseFileList(countFiles: Int): Single<List<Long>> {
        return Single.fromCallable {
            val fileList = fileListEntity.fileIds
            // Reverses the stored list in place, so each call flips the order: [3, 2, 1] becomes
            // [1, 2, 3], and a second call restores [3, 2, 1].
            fileList.reverse()
            fileListEntity.fileIds = fileList
            return@fromCallable fileListEntity.takeFileIds(countFiles)
        }
    }

    override fun deleteSelectedFiles(selectedFiles: List<String>): Completable = Completable.fromCallable {
        return@fromCallable fileController.addFilesToChat(selectedFiles, fileListEntity.chatId)
    }

    override fun getUriFromFile(file: File): Single<Uri> = Single.fromCallable {
        // Wrapping the call defers the File-to-Uri conversion until subscription and routes any
        // exception to onError.
        return@fromCallable fileController.getUriFromFile(file)
    }

    // endregion
}
