/*
 * Declares the data operations the file list needs, as RxJava Observable, Single or Completable
 * streams, on top of Interactor. FileListPresenter implements it. There, getFileIds stores the
 * full id list for the chat, and loadMoreFiles, getReverseFileList and getFilesInfo all read that
 * stored list. So getFileIds must complete before those calls return meaningful results.
 */
package app.chat.files.list

import android.net.Uri
import app.audio.share.ChatShareState
import app.base.Interactor
import app.chat.message.ContainerFile
import app.chat.message.FileSortType
import app.chat.message.ProgressOrResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

interface FileListContract : Interactor {
    fun getFileIds(
        filter: String,
        sortType: FileSortType,
        countFiles: Int
    ): Observable<List<Long>>

    fun deleteSelectedFiles(selectedFiles: List<String>): Completable

    fun updateShareState(shareState: ChatShareState)

    /**
     * In FileListPresenter the Int is the size of the stored id list and the Long comes from
     * countChatFiles for the same chat and filter.
     */
    fun getFilesInfo(filter: String): Single<Pair<Int, Long>>

    fun deselectFiles(files: List<ContainerFile>)

    fun saveFilesToDevice(filePath: String): Completable

    fun observeTotalFiles(): Observable<Long>

    fun loadMoreFiles(countItem: Int): Single<List<Long>>

    fun observeDownload(filePath: String): Observable<ProgressOrResult<Any>>

    fun getFileById(fileId: Long): Single<ContainerFile>

    /**
     * Emits ProgressOrResult values, so callers see progress steps before the final list of paths.
     */
    fun checkFilePaths(filePaths: List<String>): Observable<ProgressOrResult<List<String>>>

    fun getChatName(): Single<String>

    fun observeFileSize(): Observable<Long>

    fun addSelectedFile(file: ContainerFile)

    fun getReverseFileList(countFiles: Int): Single<List<Long>>

    fun getUriFromFile(file: File): Single<Uri>
}
