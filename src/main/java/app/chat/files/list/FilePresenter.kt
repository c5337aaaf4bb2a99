/*
 * Presents a chat's file list. Pages of file ids come from the interactor, each id is resolved to
 * a file, the files are passed to deselectFiles, and the list goes to the view along with count
 * and size totals. The search text and sort mode stored here are reused by every reload, and the
 * sort click handlers compare against the stored mode before overwriting it. An action-mode flag
 * is set by a long click and reset by hideProgress, and it changes how plain clicks are routed.
 * Download and path-check work is held in ioFilesDisposables, which showLoading clears, and
 * reverse-order loads are held in sortDisposable.
 */
package app.chat.files.list

import android.net.Uri
import app.audio.share.ShareFileMessage
import app.base.BasePresenter
import app.chat.message.ChatSortOrder
import app.chat.message.ContainerFile
import app.chat.messages.MediaType
import app.files.media.list.FileClickListener
import app.util.FileTypeDetector
import app.util.subscribeCompletable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File

class FilePresenter : BasePresenter<FileListActions, FileListContract>(), FileListView, FileClickListener {

    /**
     * Only getReverseFileList adds to this container, and every sort click clears it first, so an
     * unfinished reverse load is cancelled by the next sort click.
     */
    var sortDisposable = CompositeDisposable()
    /**
     * True from the first long click until hideProgress; while it is true, a plain click is
     * forwarded to the view instead of showing the file title.
     */
    private var isActionMode = false
    internal var currentSearchText: String = ""
    /**
     * Used by showEmptyState, showMessage and the total-files signal; the sort handlers read it to
     * choose between a reload and a reverse.
     */
    internal var sortMode = ChatSortOrder.DATE_TIME_DESC
    /**
     * Holds the path-check and download subscriptions so that showLoading can cancel them; clear
     * keeps the container usable for later additions.
     */
    private val ioFilesDisposables = CompositeDisposable()

    override fun showEmptyState() {
        // Subscribes to the interactor signals before the first load, so a total-files emission
        // also reloads with the stored search and sort.
        connectFileSignals()
        trackDisposable(interactor.getChatName()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForwardNameConsumer(view), Timber::e)
        )
        getFileList(currentSearchText, sortMode)
    }

    override fun showMessage(searchText: String) {
        this.currentSearchText = searchText
        getFileList(searchText, sortMode)
    }

    override fun onFileClick(file: ContainerFile) {
        if (isActionMode) {
            view.onFileClick(file)
        } else {
            view.showFileTitle(file.filePath)
        }
    }

    /**
     * Only the first long click calls onShareClick and enters action mode; every long click,
     * including that first one, also forwards the file.
     */
    override fun onFileLongClick(file: ContainerFile) {
        if (!isActionMode) {
            view.onShareClick()
            isActionMode = true
        }
        view.onFileClick(file)
    }

    override fun showFile(selectedFile: ContainerFile) {
        view.showTotalSize(selectedFile.senderId)
    }

    override fun showFileCount(countItem: Int) {
        // Asks for countItem plus 100 ids; with 40 files shown, for example, up to 140 are
        // requested. The NonZeroIdPredicate filter is applied before the ids are resolved.
        trackDisposable(
            interactor.loadMoreFiles(countItem + 100)
            .toObservable()
            .filter(NonZeroIdPredicate(countItem))
            .flatMapIterable { it }
            .flatMap { interactor.getFileById(it).toObservable() }
            .toList()
            .map { it.also { interactor.deselectFiles(it) } }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fileList ->
                view.showFilesList(fileList)
                // Recomputes the totals after the view list has been replaced.
                showFilesInfo()
            }, Timber::e)
        )
    }

    internal fun showFilesInfo() {
        trackDisposable(interactor.getFilesInfo(currentSearchText)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (fileCount, fileSize) ->
                view.onProgressUpdate(fileCount, fileSize)
            }, Timber::e)
        )
    }

    override fun showSelectedFiles(selectedFiles: List<ContainerFile>) {
        trackDisposable(interactor.deleteSelectedFiles(selectedFiles.map { it.filePath }.toMutableList())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setEmptyVisible(selectedFiles.size != 1) }, Timber::e)
        )
    }

    override fun showFiles(selectedFiles: List<ContainerFile>) {
        val saveStream = Observable.fromIterable(selectedFiles.map { it.filePath })
            .flatMapCompletable { interactor.saveFilesToDevice(it) }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
        trackDisposable(saveStream.subscribeCompletable(ShowCompleteMessageAction(view)))
    }

    override fun showLoading() {
        ioFilesDisposables.clear()
    }

    override fun hideProgress() {
        isActionMode = false
    }

    override fun showFilesAdded(selectedFiles: List<ContainerFile>) {
        // The loading indicator is shown on subscribe and hidden on error or on completion;
        // emissions with a null result report progress, and a non-null result is handed to
        // saveFiles.
        interactor.checkFilePaths(selectedFiles.map { it.filePath }.toMutableList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.setLoadingVisible(true) }
            .doOnError { view.setLoadingVisible(false) }
            .subscribe({
                if (it.result == null) {
                    view.showSelectedCount(it.progress.toInt())
                } else {
                    view.saveFiles(it.result)
                }
            }, ShareErrorHandler, { view.setLoadingVisible(false) }).addTo(ioFilesDisposables)
    }

    override fun showFilesRemoved(selectedFiles: List<ContainerFile>) {
        // Sends the selected ids as one long array, then leaves the screen without waiting for any
        // result.
        interactor.updateShareState(
            ShareFileMessage(selectedFiles.map { it.fileId }.toLongArray())
        )
        view.onBackPressed()
    }

    override fun showFileName(filePath: String) {
        view.setSortVisible(true)
        // Each download emission updates the tab progress, but only the last emission goes on; its
        // result is cast to File and turned into a Uri on the io scheduler before chooseViewer
        // runs.
        interactor.observeDownload(filePath)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.onTabSelected(it.progress.toInt()) }
            .lastElement()
            .observeOn(Schedulers.single())
            .flatMap { interactor.getUriFromFile(it.result as File).toMaybe() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { view.setSortVisible(false) }
            .subscribe({
                chooseViewer(it)
                view.setSortVisible(false)
            }, Timber::e).addTo(ioFilesDisposables)
    }

    override fun onSizeAscClick() {
        sortDisposable.clear()
        // Coming from DATE_TIME_DESC reloads with SIZE_ASC, coming from SIZE_DESC reverses the
        // current page, and coming from SIZE_ASC only logs; the mode is stored in every case.
        when (sortMode) {
            ChatSortOrder.DATE_TIME_ASC, ChatSortOrder.DATE_TIME_DESC -> getFileList(currentSearchText, ChatSortOrder.SIZE_ASC)
            ChatSortOrder.SIZE_DESC -> getReverseFileList()
            else -> Timber.d("onSizeAscClick")
        }
        sortMode = ChatSortOrder.SIZE_ASC
    }

    override fun onSizeDescClick() {
        sortDisposable.clear()
        // Mirrors onSizeAscClick: a date order reloads by SIZE_DESC, and SIZE_ASC is reversed
        // instead of reloaded.
        when (sortMode) {
            ChatSortOrder.DATE_TIME_ASC, ChatSortOrder.DATE_TIME_DESC -> getFileList(currentSearchText, ChatSortOrder.SIZE_DESC)
            ChatSortOrder.SIZE_ASC -> getReverseFileList()
            else -> Timber.d("onSizeDescClick")
        }
        sortMode = ChatSortOrder.SIZE_DESC
    }

    override fun onDateAscClick() {
        sortDisposable.clear()
        // Coming from DATE_TIME_DESC reverses the current page, while either size order triggers a
        // fresh reload by ascending date.
        when (sortMode) {
            ChatSortOrder.DATE_TIME_DESC -> getReverseFileList()
            ChatSortOrder.SIZE_DESC, ChatSortOrder.SIZE_ASC -> getFileList(currentSearchText, ChatSortOrder.DATE_TIME_ASC)
            else -> Timber.d("onDateAscClick")
        }
        sortMode = ChatSortOrder.DATE_TIME_ASC
    }

    override fun onDateDescClick() {
        sortDisposable.clear()
        when (sortMode) {
            // Only the opposite date order is reversed; a repeat click on DATE_TIME_DESC just
            // logs.
            ChatSortOrder.DATE_TIME_ASC -> getReverseFileList()
            ChatSortOrder.SIZE_DESC, ChatSortOrder.SIZE_ASC -> getFileList(currentSearchText, ChatSortOrder.DATE_TIME_DESC)
            else -> Timber.d("onDateDescClick")
        }
        sortMode = ChatSortOrder.DATE_TIME_DESC
    }

    private fun connectFileSignals() {
        // Each emitted value becomes a ContainerFile with an empty name and is added as selected
        // before the switch to the main thread.
        trackDisposable(interactor.observeFileSize()
            .map {
                ContainerFile(fileId = it, fileName = "").also {
                    interactor.addSelectedFile(it)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view first receives the file and the save call, then the totals are
                // refreshed.
                view.onFileSelected(it)
                view.onSaveClick()
                showFilesInfo()
            }, ConnectSignalsErrorHandler)
        )
        trackDisposable(interactor.observeTotalFiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getFileList(currentSearchText, sortMode)
            }, Timber::e)
        )
    }

    internal fun getFileList(searchText: String, sortMode: ChatSortOrder) {
        // Loads the first 100 ids for the given search and order; the sortMode parameter shadows
        // the field, and the field itself is not changed here.
        trackDisposable(interactor.getFileIds(searchText, sortMode, 100)
            .flatMapIterable { it }
            .flatMap { interactor.getFileById(it).toObservable() }
            .toList()
            .map { it.also { interactor.deselectFiles(it) } }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fileList ->
                view.onSelectAllClick()
                showFileList(fileList)
            }, Timber::e)
        )
    }

    internal fun chooseViewer(uri: Uri) {
        // If the Uri has no last path segment, nothing is opened.
        val path = uri.lastPathSegment ?: return
        when (FileTypeDetector.getFileType(path)) {
            MediaType.IMAGE -> view.openFile(uri)
            MediaType.AUDIO -> view.viewFile(uri)
            MediaType.VIDEO -> view.viewFile(uri)
            MediaType.PDF -> view.previewFile(uri)
            MediaType.TEXT -> view.openShare(uri)
            MediaType.UNKNOWN -> view.shareFile(uri)
            else -> {}
        }
    }

    internal fun showFileList(fileList: List<ContainerFile>) {
        view.onRefresh()
        // The argument is true only when the loaded list is empty.
        view.setSelectAllEnabled(fileList.isEmpty())
        view.showFilesList(fileList)
        // Each list replacement is followed by a totals refresh for the current search text.
        showFilesInfo()
    }

    // Reloads the first page in reversed order; kept in sortDisposable so the next sort click cancels it.
    private fun getReverseFileList() {
        interactor.getReverseFileList(100)
            .toObservable()
            .flatMapIterable { it }
            .flatMap { interactor.getFileById(it).toObservable() }
            .toList()
                .map { it.also { interactor.deselectFiles(it) } }
            .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showFileList(it)
                }, Timber::e)
                .addTo(sortDisposable)
    }

    /**
     * Only logs errors from the file-size signal; that subscription ends after an error.
     */
    private object ConnectSignalsErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Only logs; the loading indicator has already been hidden by doOnError.
     */
    private object ShareErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

}
