package app.chat.presenter

import android.view.MotionEvent
import app.base.BasePresenter
import app.chat.message.ContainerFile
import app.chat.model.MessageContentState
import app.chat.state.ChatState
import app.di.cache.StickerClickListener
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.WebPageMessage
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class ChatPresenter<V : MediaEditorView, I : ChatDataSource> :
    BasePresenter<V, I>(), MediaListView, ChatListener, StickerClickListener {

    var currentMessageId: Long = 0L
    var selectedIds: List<Long>? = null
    var isEditMode: Boolean = false
    var touchStartY: Float = 0.toFloat()
    var touchStartX: Float = 0.toFloat()
    var isReplying: Boolean = false
    var chatClosed: Boolean = false
    var isPaused: Boolean = false
    var chatState: ChatState? = null
    var stateDisposable: Disposable? = null
    var loadMessagesUpDisposable: Disposable? = null
    var loadMessagesDownDisposable: Disposable? = null
    var disposables3 = CompositeDisposable()
    val ioFilesDisposables = CompositeDisposable()
    val proximityCallback = ChatWakeLockCallback(this)

    override fun onMessageDeleteClick(messageId: Long) {
        if (!interactor.isActive) {
            view.clearPreview()
            return
        }

        trackJob(launch(workContext()) {
            withContext(Dispatchers.IO, DeleteMessageCoroutine(this@ChatPresenter, messageId))
        })

        val messages = interactor.deleteMessagesAndGetMessages(interactor.getChatId(), mutableListOf(messageId))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContentListConsumer(view), Timber::e)

        messages.autoDispose()
    }

    override fun setSubtitle(uriString: String) {
        sendMedialFile2(uriString)
    }

    fun pickMessage() {
        if (proximityWakeLock.isHeld) {
            proximityWakeLock.release()
        }
    }

    override fun markItem(item: Long) {
        interactor.setChatId(item)
    }

    override fun showContent() {
        handleSharedFiles()
    }

    override fun onViewDestroyed() {
        view.toggleGrid()
        super.onViewDestroyed()
        disposeAll()
        val resetCompletable = interactor.resetCashMessageId()
            .subscribeOn(Schedulers.io())
        resetCompletable.subscribeCompletable().autoDispose()
    }

    override fun resetZoom() {
        saveSelectedMessages()
    }

    override fun finishActivity() {
        flushPendingDeletes()
    }

    fun sendContactMessage2(contactId: Long) {
        if (!interactor.isActive) {
            view.clearPreview()
            return
        }

        interactor.sendContactMessage(interactor.getChatId(), contactId)
            .subscribeOn(Schedulers.io())
            .subscribeCompletable()
            .autoDispose()
    }

    override fun onDeleteClick(selectedItems: List<Long>) {
        val idsToDelete = selectedItems.toMutableList()

        view.rotateLeft()
        view.stopPreview()
        trackJob(launch(Dispatchers.IO) { interactor.awaitResult(idsToDelete) })

        val messages = interactor.deleteMessagesAndGetMessages(interactor.getChatId(), idsToDelete)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MessageListConsumer2(view), Timber::e)

        messages.autoDispose()
    }

    override fun disableActions() {
        handleSharedFile2()
    }

    fun trackBubbleClick(message: WebPageMessage) {
        interactor.addAnalyticsEventClickInfoBubble(message)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables3)
    }

    fun sendFileMessages(files: List<ContainerFile>) {
        if (!interactor.isActive) {
            view.clearPreview()
            return
        }

        if (isReplying) {
            isReplying = false
            val completable = interactor.replyFileMessage(files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            completable.subscribeCompletable(HideReplyStateAction(view)).autoDispose()
        } else {
            interactor.sendFileMessage(interactor.getChatId(), files)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
        }
    }

    override fun hideOverlay() {
        view.setThumbnailUri(interactor.cameraUri)
    }

    override fun showOverlay() {
        isEditMode = false
        interactor.reset()
    }

    override fun onEditMessageChange(message: String) {
        val disposable = interactor.changeMessage(message.trim { it <= ' ' })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isEmpty ->
                if (isEmpty) {
                    if (interactor.featureToggleVoiceMessage()) {
                        view.showSendVoiceMessage()
                    }

                    if (!interactor.featureToggleVoiceMessage() && !interactor.featureToggleStickers()) {
                        view.disableSendTextMessage()
                    } else {
                        view.hideSendTextMessage()
                    }
                } else {
                    if (interactor.featureToggleVoiceMessage()) {
                        view.hideSendVoiceMessage()
                    }

                    if (!interactor.featureToggleVoiceMessage() && !interactor.featureToggleStickers()) {
                        view.enableSendTextMessage()
                    } else {
                        view.showSendTextMessage()
                    }
                }
            }, Timber::e)

        disposable.autoDispose()
    }

    override fun removeItems(selectedItems: List<Long>) {
        selectedIds = selectedItems
        view.applyCrop()
    }

    fun trackMiniBubbleClick(message: MiniBubbleMessage) {
        interactor.addAnalyticsEventClickMiniBubble(message)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables3)
    }

    fun downloadAndShowFile(messageId: Long) {
        ioFilesDisposables.add(
            interactor.observeFile(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { progressOrResult -> view.setRotation(progressOrResult.progress.toInt()) }
                .lastElement()
                .observeOn(Schedulers.single())
                .flatMap { progressOrResult ->
                    interactor.exportFile(progressOrResult.result as File)
                        .toMaybe()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.setHdrEnabled(true) }
                .doOnError { view.clearFilters() }
                .subscribe({ uri ->
                    view.setHdrEnabled(false)
                    onUriResult(uri)
                }, Timber::e)
        )
    }

    override fun inflateMenu() {
        view.stopAll()
    }

    fun selectMessage(messageId: Long) {
        notificationProvider.cancelChatById(messageId)
    }

    fun sendImageMessages(files: List<ContainerFile>) {
        if (!interactor.isActive) {
            view.clearPreview()
            return
        }

        if (isReplying) {
            isReplying = false
            val completable = interactor.replyImageMessage(files[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            completable.subscribeCompletable(ReplyStateHider(view)).autoDispose()
        } else {
            interactor.sendImageMessage(interactor.getChatId(), files)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
        }
    }

    override fun enableActions() {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        stateDisposable?.dispose()

        stateDisposable = interactor.observeNewCount()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.finishEditing() }
            .doOnError { view.pauseAll() }
            .subscribe({ state ->
                val brightness = state.first
                val message = state.second

                // -1 means no position was found, so a search is started instead
                if (brightness != -1) {
                    view.setBrightness(brightness)
                    view.setVolume(brightness)
                    view.setPreset(message)
                    view.pauseAll()
                } else {
                    startMessageSearch()
                }
            }, Timber::e)
    }

    override fun onMessageOpen(messageId: Long) {
        val disposable = interactor.getMessageContentState(messageId)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                when (state) {
                    MessageContentState.MessageContentUploading -> view.showUploadingStateMessage()
                    MessageContentState.MessageContentAvailableForDownload ->
                        view.showAvailableForDownloadStateMessageBeforeOpen()
                    MessageContentState.MessageContentDownloading -> view.showDownloadingStateMessage()
                    MessageContentState.MessageContentAvailableForUpload,
                    MessageContentState.MessageContentAvailable ->
                        openWithPermissionCheck(messageId)
                    MessageContentState.MessageContentAbsent -> view.showContentAbsentMessage()
                    else -> Timber.d("onMessageOpenClick_MessageContentState: $state")
                }
            }, Timber::e)

        disposable.autoDispose()
    }

    override fun handleTouch(event: MotionEvent): Boolean {
        if (!interactor.isActive) {
            view.clearPreview()
            return true
        }

        if (event.pointerCount > 1) {
            return true
        }

        touchStartY = 0f
        touchStartX = 0f

        when (event.action) {
            MotionEvent.ACTION_DOWN -> onVoiceRecDown2()
            MotionEvent.ACTION_UP -> restoreVoiceState()
            MotionEvent.ACTION_MOVE -> onVoiceRecTouch(event)
        }

        return true
    }
}
