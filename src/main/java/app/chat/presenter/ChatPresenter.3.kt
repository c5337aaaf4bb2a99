package app.chat.presenter

import android.view.MotionEvent
import app.base.BasePresenter
import app.chat.model.MessageContentState
import app.chat.model.ProcessUrlType
import app.di.audio.VoiceRecorder
import app.di.cache.StickerClickListener
import app.messages.webpage.ImageMessage
import app.messages.webpage.Message2
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.WebPageMessage
import app.util.subscribeCompletable
import cyrimex.model.CyriMexData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.util.LinkedList
import java.util.concurrent.TimeUnit

abstract class ChatPresenter<V : ChatView, I : ChatInteractor> :
    BasePresenter<V, I>(), ChatMvpPresenter, ChatMessageListener, StickerClickListener {

    var lastMessageId: Long = 0
    var selectedIds: List<Long>? = null
    var touchStartX: Float = 0f
    var startX: Float = 0f
    var startTime: Long = 0
    var isPaused: Boolean = false
    var isFirstLoad: Boolean = false
    var isStateRestored: Boolean = false
    var isSavePending: Boolean = false
    var isPendingAction: Boolean = false
    var voiceRecorderInstance: VoiceRecorder? = null
    var stateDisposable: Disposable? = null
    var loadMessagesUpDisposable: Disposable? = null
    var loadMessagesDownDisposable: Disposable? = null
    var linkClickedDisposable = CompositeDisposable()
    var viewDisposables = CompositeDisposable()
    var voiceRecordDisposable: Disposable = CompositeDisposable()
    val ioFilesDisposables = CompositeDisposable()
    val wakeLockCallback = ChatWakeLockCallback(this)
    val messageRelay: g.a.l0.b_2<Message2>

    override fun onImageMessageClick(imageMessage: ImageMessage) {
        when (imageMessage.state) {
            null -> Timber.e("Wrong MessageContentState: ${imageMessage.state}!")
            MessageContentState.UPLOADING -> interactor
                .stopUploading(imageMessage.id)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.UPLOAD_ERROR -> interactor
                .startUploading(imageMessage.id)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.NOT_DOWNLOADED,
            MessageContentState.DOWNLOAD_ERROR,
            MessageContentState.DOWNLOAD_CANCELED -> interactor
                .startDownloading(imageMessage.id)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.DOWNLOADING -> interactor
                .stopDownloading(imageMessage.id)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.DOWNLOADED -> openMessageFile(imageMessage.id)
            MessageContentState.FILE_NOT_FOUND -> view.showFileNotFound()
            else -> {
            }
        }
    }

    override fun hideProgress() {
        interactor
            .onEditCancel()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeCompletable({
                setReplyPressed(false)
                view.hideEditPanel()
                view.clearMessageInput()
            }, Timber::e)
            .autoDispose()
    }

    override fun setSelectAllChecked(checked: Boolean) {
        if (interactor.isLoaded && checked) {
            view.goBack()
        } else {
            view.showDetails()
        }
    }

    fun onVoiceRecDown() {
        voiceManager.abortPlay()
        startX = view.getVoiceViewStartX()
        startTime = System.currentTimeMillis()
        view.showStartVoiceRecord()

        voiceRecordDisposable.dispose()
        voiceRecordDisposable = voiceRecorder
            .startVoiceRecord(onVoiceRecorderCallback(), interactor.getChatId())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { interactor.runVibrate() }
            .delaySubscription(300L, TimeUnit.MILLISECONDS)
            .subscribe(LongValueConsumer(view), Timber::e)
    }

    fun onVoiceRecTouch(event: MotionEvent) {
        val screenWidth = view.getWidth()
        val width = view.getHeight()
        touchStartX = event.rawX - screenWidth / 2

        if (touchStartX < width / 0.75f) {
            onResumeView()
        } else {
            onPauseView()
        }

        view.setAnchor(touchStartX, width)
    }

    override fun onConfirmClearHistory() {
        interactor
            .clearMessages(interactor.getChatId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    voiceManager.abortPlay()
                    view.setMessages(LinkedList())
                },
                Timber::e
            )
            .autoDispose()
    }

    override fun enterSelectionMode() {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        stateDisposable?.dispose()

        stateDisposable = interactor.observeCountAndItem()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.cancelDeleteBackupConfirm() }
            .doOnError { view.setForcedOn() }
            .subscribe({ (number, selectedAlbum) ->
                if (number != -1) {
                    view.scrollTo(number)
                    view.splashItem(number)
                    view.setSuccessDrawable(selectedAlbum)
                    view.setForcedOn()
                } else {
                    startMessageSearch()
                }
            }, Timber::e)
    }

    fun restoreVoiceState() {
        view.setScaleY(startX)
        if (isPaused) voiceRecorder.stop() else voiceRecorder.start()
        voiceRecordDisposable.dispose()
        onDoubleClickDetected()
    }

    override fun exitSelectionMode() {
        view.hideHelpfulLink()
    }

    override fun initStickerPack(i: Int) {
        stickerParser
            .getPreviewJson(i)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (position, assetJson) ->
                    view.showPreviewSticker(position, assetJson)
                },
                Timber::e
            )
            .autoDispose()
    }

    fun openFileWithExternalView(messageId: Long) {
        interactor
            .readFileWithProgress(messageId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result -> view.setProgressDecryptionDialog(result.progress.toInt()) }
            .lastElement()
            .observeOn(Schedulers.single())
            .flatMap { temp -> interactor.getUriFromFile(temp.result as File).toMaybe() }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgressDecryptionDialog(true) }
            .doOnError { view.hideProgressDialog() }
            .subscribe(
                { result ->
                    view.showProgressDecryptionDialog(false)
                    view.showChooserToOpenFile(result)
                },
                Timber::e
            )
            .addTo(ioFilesDisposables)
    }

    fun openMessageFile(messageId: Long) {
        downloadAndShowFile(messageId)
    }

    override fun onChatClick(messageId: Long) {
        view.showInfo(messageId)
    }

    override fun setRefreshing(refreshing: Boolean) {
        view.setSpinnerState(refreshing)
    }

    override fun navigateBack() {
        isPendingAction = false
    }

    fun saveDraft2() {
        interactor
            .saveDraft(interactor.getChatId(), getDraftType())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeCompletable()
            .autoDispose()
    }

    override fun onWebPageMessageClick(webPageMessage: WebPageMessage) {
        linkClickedDisposable.clear()
        trackBubbleClick(webPageMessage)
        interactor
            .processUrl(webPageMessage.id)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { urlInfo ->
                    when (urlInfo.type) {
                        ProcessUrlType.ORIGINAL_URL -> view.navigateToExternalViewer(webPageMessage.url)
                        ProcessUrlType.IV_URL -> {
                            view.navigateToCyriMex(
                                CyriMexData(
                                    processUrl = urlInfo.processUrl,
                                    url = webPageMessage.url,
                                    messageId = webPageMessage.id
                                )
                            )
                        }
                        ProcessUrlType.INTERNAL_URL -> Timber.d("onWebPageMessageClick ProcessUrlResult.INTERNAL_URL")
                    }
                },
                Timber::e
            )
            .addTo(linkClickedDisposable)
    }

    override fun playItem(messageId: Long) {
        lastMessageId = messageId
        view.scrollToTop()
    }

    override fun onReplyMessageClicked(replyId: Long, messageId: Long) {
        interactor
            .signalPositionReplyIdOrMessages(replyId, messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMap { (positionReplyId, replyId, messageIds) ->
                if (positionReplyId >= 0) {
                    Observable.just(positionReplyId to null)
                } else {
                    interactor.setSetLocalMessagesAndGetPositionReplyId(replyId, messageIds)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (position, messages) ->
                    when {
                        position > 0 && messages == null -> {
                            interactor.setRelatedMessageIdFromReply(messageId)
                            view.scrollTo(position)
                            view.splashItem(position)
                        }
                        position > 0 && messages != null -> {
                            interactor.setRelatedMessageIdFromReply(messageId)
                            view.scrollToAfterAdapterDataChanged(position, true)
                            view.setMessages(messages)
                        }
                    }
                },
                Timber::e
            )
            .autoDispose()
    }

    fun flushPendingDeletes() {
        isSavePending = false
        val ids = selectedIds
        if (ids == null) {
            saveToDownload2(lastMessageId)
        } else {
            ids.forEach(::saveToDownload2)
            view.disableBeta()
            view.flagAction()
            selectedIds = null
        }
    }

    override fun setAlbumName(text: String) {
        view.setSettingPreference(text)
    }

    override fun showItemDetails(message: Message2) {
        messageRelay.e(message)
    }

    override fun onMiniBubbleMessageClick(message: MiniBubbleMessage) {
        linkClickedDisposable.clear()
        trackMiniBubbleClick(message)
        clickLink2(message.url, message.id)
    }
}
