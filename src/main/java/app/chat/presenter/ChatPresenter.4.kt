package app.chat.presenter

import android.annotation.SuppressLint
import com.taldanex.R
import com.taldanex.apigen.iface.ApiManager
import app.base.BasePresenter
import app.chat.model.MessageContentType
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.MessageDirection
import app.di.audio.StickerDownloader
import app.di.cache.StickerClickListener
import app.messages.webpage.Message2
import app.messages.webpage.WebPageResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber

abstract class ChatPresenter<V : MediaEditorView, I : ChatDataSource> : BasePresenter<V, I>(), MediaListView, ChatListener,
    StickerClickListener {
    var lastMessageId: Long = 0
    var selectedIds: List<Long>? = null
    abstract val messageIdSubject: Subject<Long>
    var isEditMode: Boolean = false
    private var copyPending: Boolean = false
    var isActionMode: Boolean = false
    var chatClosed: Boolean = false
    var voiceRecorder: StickerDownloader? = null
    var disposables3 = CompositeDisposable()
    val ioFilesDisposables = CompositeDisposable()

    fun saveToDownload2(messageId: Long) {
        val subscribe = interactor.deleteMessage(messageId)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { view.setWatermark(interactor.getString(R.string.not_saved)) }
            .subscribe({
                // The confirmation is shown once per batch of saved files
                if (!copyPending) {
                    view.setWatermark(interactor.getString(R.string.save_to_download))
                    copyPending = true
                }
            }, Timber::e)
        trackDisposable(subscribe)
    }

    override fun selectItem(messageId: Long) {
        lastMessageId = messageId
        view.showDeleteDialog()
    }

    override fun selectItems(selectedItems: MutableList<Long>) {
        if (selectedItems.firstOrNull() != null) {
            val messageId = selectedItems.firstOrNull()
            editMessage(messageId ?: -1)
            view.enableActions()
            isEditMode = false
            return
        }
        Timber.e("onEditMessageClick_selectedItem is null")
    }

    override fun showDialog() {
        view.confirmEdit()
    }

    fun saveSelectedMessages() {
        isActionMode = false
        if (selectedIds == null) {
            saveToGallery2(lastMessageId)
            return
        }
        selectedIds?.forEach { id -> saveToGallery2(id) }
        view.enableActions()
        view.rotateLeft()
        selectedIds = null
    }

    override fun onMessageReply(item: Message2) {
        when (item.contentType) {
            MessageContentType.TextWithPreview -> {
                val subscribe = interactor.observeStatus(item.messageId)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (first, second) ->
                        when (first) {
                            WebPageResult.Ok -> view.setRatio(second)
                            WebPageResult.NetworkError,
                            WebPageResult.InvalidId,
                            WebPageResult.EmptyUrl -> Timber.d("Error upload Web Page Preview Image result = $first")
                        }
                    }, Timber::e)
                trackDisposable(subscribe)
            }
            MessageContentType.MiniBubble -> messageIdSubject.onNext(item.messageId)
            else -> Unit
        }
    }

    override fun showError(uriString: String) {
        when {
            interactor.isValidChatName(uriString) -> {
                view.setSubject(uriString)
            }
            interactor.isValidName(uriString) -> {
                sendMedialFile2(uriString)
            }
        }
    }

    override fun dismissPopup() {
        if (ApiManager.areCoreAlive()) {
            loadAccountSubscription()
            connectSignals()
            loadInitialMessages2()
            view.hideHelp()
        }
        when {
            interactor.hasNetwork() -> view.undoEdit()
            else -> view.flipVertical()
        }
        when {
            interactor.isWorking() -> view.clearHistory()
            else -> view.openCamera()
        }
        when {
            !interactor.hasNetwork() && !interactor.isWorking() -> {
                view.showLoading()
                view.prevFrame()
            }
        }
        initCommentBindPublish()
    }

    override fun lockScrolling() {
        val subscribe = interactor.observeFlagU(false)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result) view.setGridVisible(false)
            }, Timber::e)
        trackDisposable(subscribe)
    }

    fun saveToGallery2(messageId: Long) {
        val subscribe = interactor.leaveChat(messageId)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { view.setWatermark(interactor.getString(R.string.not_saved)) }
            .subscribe({
                // The confirmation is shown once per batch of saved files
                if (!copyPending) {
                    view.setWatermark(interactor.getString(R.string.save_to_gallery))
                    copyPending = true
                }
            }, Timber::e)
        trackDisposable(subscribe)
    }

    override fun addItem(item: Message2) {
        view.setDescription(dateTimeUtils.format(item.chatId))
    }

    override fun startLoading() {
        view.trimEnd(interactor.getChatId())
    }

    override fun onSeekTo(progress: Float, time: Long) {
        voiceManager.animateScroll(progress, time)
    }

    override fun onMessageDelete(item: Message2) {
        val subscribe = interactor.observeFull(item.messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    MessageDeliveryStatus2.Uploading -> {
                        Timber.d("MessageDeliveryStatus Uploading")
                    }
                    MessageDeliveryStatus2.Uploaded,
                    MessageDeliveryStatus2.Delivered,
                    MessageDeliveryStatus2.Read -> {
                        when {
                            isLoadPending() -> changeSelection2(item)
                            else -> when (item.status) {
                                MessageDirection.Incoming -> when (item.contentType) {
                                    MessageContentType.Text -> view.showDetail(item)
                                    MessageContentType.Voice -> view.selectItem(item.messageId)
                                    MessageContentType.Image -> onMessageUpdated(item)
                                    MessageContentType.MiniBubble -> view.showDetail(item)
                                    MessageContentType.Sticker -> view.trimStart(item.messageId)
                                    MessageContentType.Attachment -> onMessageNotFound(item)
                                    MessageContentType.Contact -> view.jumpTo(item.messageId)
                                    MessageContentType.TextWithPreview -> view.removeItem(item)
                                    MessageContentType.Backup,
                                    null -> Timber.e("Wrong MessageMimeType ${item.contentType}")
                                    MessageContentType.ServiceMessage ->
                                        Timber.d("Message type incoming message mime type ServiceMessage")
                                    MessageContentType.Unknown -> Timber.e("UnknownItem MessageType")
                                    MessageContentType.Removed -> Timber.d("MessageType Removed")
                                }
                                MessageDirection.Outgoing -> when (item.contentType) {
                                    MessageContentType.Text -> view.addTrack(item)
                                    MessageContentType.Voice -> view.selectOverlay(item.messageId)
                                    MessageContentType.Attachment -> onMessageNotFound(item)
                                    MessageContentType.Image -> onMessageUpdated(item)
                                    MessageContentType.MiniBubble -> view.addTrack(item)
                                    MessageContentType.Sticker -> view.setDuration2(item.messageId)
                                    MessageContentType.Contact -> view.selectTrack(item.messageId)
                                    MessageContentType.TextWithPreview -> view.setClip(item)
                                    MessageContentType.ServiceMessage -> view.setPosition(item.messageId)
                                    MessageContentType.Backup,
                                    null -> Timber.e("Wrong MessageMimeType ${item.contentType}")
                                    MessageContentType.Unknown -> Timber.e("UnknownItem MessageType")
                                    MessageContentType.Removed -> Timber.d("MessageType Removed")
                                }
                                MessageDirection.MyOutgoingMessageFromAnotherDevice,
                                MessageDirection.ServiceMessage,
                                MessageDirection.UnknownMessage ->
                                    Timber.d("Message type: ${item.status}")
                                null -> Unit
                            }
                        }
                    }
                    MessageDeliveryStatus2.Error,
                    MessageDeliveryStatus2.InvalidId,
                    null -> {
                        Timber.e("Wrong MessageDeliveryStatus: $it!")
                        view.trimAt(item.messageId)
                    }
                }
            }, Timber::e)
        trackDisposable(subscribe)
    }

    @SuppressLint("WakelockTimeout", "InvalidWakeLockTag")
    fun acquireWakeLock() {
        if (!proximityWakeLock.isHeld) proximityWakeLock.acquire()
    }

}
