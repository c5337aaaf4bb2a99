package app.chat.presenter

import android.net.Uri
import app.base.BasePresenter
import app.chat.message.ContainerFile
import app.chat.messages.MediaType
import app.chat.model.JoinChatResult
import app.chat.model.UrlType
import app.chat.model.CoreChatType
import app.di.audio.StickerDownloader
import app.di.cache.StickerClickListener
import app.messages.webpage.ChatMessage
import app.util.FileTypeDetector
import app.util.subscribeCompletable
import com.taldanex.R
import cyrimex.model.CyriMexData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class ChatPresenter<V : MediaEditorView, I : ChatDataSource> : BasePresenter<V, I>(), MediaListView, ChatListener, StickerClickListener {
    private val ioFilesDisposables = CompositeDisposable()
    private var isPendingSend = false
    private var editSubscription: Disposable? = null
    private var chatClosed = false
    private var isReplying = false
    private var lastMessageId: Long = 0
    private var loadMessagesUpDisposable: Disposable? = null
    private var loadMessagesDownDisposable: Disposable? = null
    var linkClickedDisposable = CompositeDisposable()
    private var searchDisposable = CompositeDisposable()
    private var isEditMode: Boolean = false
    private var stickerDownloader: StickerDownloader? = null
    private var searchMode = false
    private val actionListener = ChatWakeLockCallback(this)


    fun changeSelection(message: ChatMessage) {
        launch(presenterContext) {
            if (!isLoadPending()) {
                view.resumeAll()
            }
            setSelectionChanging(true)
            if (withContext(Dispatchers.IO) { changeSelectionCheck(message) }) {
                view.setWatermark(interactor.getString(R.string.max_select_message))
            } else {
                withContext(Dispatchers.IO) { changeSelectionSelect(message) }
                if (withContext(Dispatchers.IO) { changeSelectionQuery(message) }) {
                    view.selectLayer(message.messageId)
                } else {
                    view.addLayer(message.messageId)
                }
                view.hideLoading()
                if (interactor.getSize() == 0) {
                    view.stopPreview()
                    setSelectionChanging(false)
                }
            }
            if (withContext(Dispatchers.IO) { changeSelectionLoader() }) {
                view.hideProgressBar()
            } else {
                view.hideFilters()
            }
        }.trackJob()
    }

    fun sendMedialFile(filename: String) {
        view.setSnapEnabled(true)
        interactor.observeContactInfo(mutableListOf(filename))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { view.setSnapEnabled(false) }
                .doOnComplete { view.setSnapEnabled(false) }
                .subscribe({ result ->
                    if (result.result == null) {
                        view.setFrameRate(result.progress.toInt())
                    } else {
                        onItemsRemoved(result.result as MutableList<ContainerFile>)
                        interactor.isKnownUrl(filename)
                    }
                }, Timber::e).addTo(ioFilesDisposables)
    }

    override fun hideCheckboxes() {
        if (isPendingSend) {
            applyVoiceState(true)
        }
    }

    fun openFileByType(fileUri: Uri) {
        val filename = fileUri.lastPathSegment ?: return
        when (FileTypeDetector.getFileType(filename)) {
            MediaType.IMAGE -> view.setOutputUri(fileUri)
            MediaType.AUDIO -> view.setVideoUri(fileUri)
            MediaType.VIDEO -> view.setVideoUri(fileUri)
            MediaType.PDF -> view.setSourceUri(fileUri)
            MediaType.TEXT -> view.setAudioUri(fileUri)
            MediaType.UNKNOWN -> view.setOverlayUri(fileUri)
        }
    }

    fun sendVoiceMessage(voiceFilename: String) {
        if (!interactor.isActive()) {
            view.clearPreview()
        } else if (isReplying) {
            isReplying = false
            interactor.createChat(voiceFilename)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeCompletable({
                        view.startPlayback()
                        view.notifyChanged()
                    }).track()
        } else {
            interactor.renameChat(interactor.getChatId(), voiceFilename)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeCompletable(ClearInputAction(view)).track()
        }
    }

    override fun previewItem(messageId: Long) {
        onReplyClick(messageId)
    }

    fun clearTempFiles() {
        interactor.joinSelf()
                .subscribeOn(Schedulers.single())
                .subscribeCompletable()
    }

    fun setSelectionChanging(changing: Boolean) {
        isEditMode = changing
    }

    override fun sortItems(selectedItems: MutableList<Long>) {
        if (selectedItems.size > 0) {
            interactor.observeStats(selectedItems[0])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MimeTypeShareConsumer(this, selectedItems), Timber::e).track()
        }
    }

    override fun loadItem(messageId: Long) {
        interactor.observeAlias(true, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    if (interactor.isEmptyText(message)) {
                        view.resetAll()
                    }
                }, Timber::e).track()
    }

    fun clickLink(url: String, messageId: Long) {
        interactor.observeUrl(url)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ processedUrl ->
                    when (processedUrl.type) {
                        UrlType.ORIGINAL_URL -> view.setLabel(url)
                        UrlType.IV_URL -> view.applyEffect(CyriMexData(url = url, processUrl = processedUrl.processUrl, messageId = messageId))
                        UrlType.INTERNAL_URL -> processedUrl.requestJoinChat?.let { joinChat ->
                            when (joinChat.result) {
                                JoinChatResult.OK, JoinChatResult.ALREADY_MEMBER -> {
                                    when (joinChat.chatType) {
                                        CoreChatType.Channel -> view.seekTo(joinChat.chatId)
                                        CoreChatType.Group -> view.removeLayer(joinChat.chatId)
                                        else -> view.hideAll()
                                    }
                                }
                                JoinChatResult.INVALID_URL, JoinChatResult.INVALID_ID, JoinChatResult.UNKNOWN_ERROR -> {
                                    view.hideAll()
                                }
                                JoinChatResult.NETWORK_ERROR -> view.releasePlayer()
                            }
                        }
                    }
                }, Timber::e).addTo(linkClickedDisposable)
    }

    fun setChatClosedAndDeleted() {
        interactor.getLatestId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.clearSelection()
                }, Timber::e).track()
    }


    override fun dismissDialog() {
        ioFilesDisposables.clear()
    }

    override fun showNotice(searchText: String) {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        searchDisposable.clear()
        interactor.observeVisible(searchText)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.finishEditing() }
                .doOnError { view.pauseAll() }
                .subscribe({ (position, searchMessage) ->
                    searchMode = true
                    if (searchMessage.messages.isEmpty()) {
                        view.setPreset(searchMessage)
                        view.pauseAll()
                    } else {
                        if (position != -1) {
                            view.setBrightness(position)
                            view.setVolume(position)
                            view.setPreset(searchMessage)
                            view.pauseAll()
                        } else startMessageSearch()
                    }
                }, Timber::e).addTo(searchDisposable)
    }

}
