package app.chat.presenter

import app.base.BasePresenter
import app.chat.message.ContainerFile
import app.chat.model.MessageContentState
import app.di.audio.StickerDownloader
import app.di.cache.StickerClickListener
import app.messages.webpage.Message
import app.messages.webpage.MessageType
import app.messages.webpage.WebPageMessage
import app.util.subscribeCompletable
import com.taldanex.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class ChatPresenter<V: MediaEditorView, I: ChatDataSource>
    : BasePresenter<V, I>(),
    MediaListView,
    ChatListener,
    StickerClickListener {
    var voiceRecorder: StickerDownloader? = null
    var audioLevelSubscription: Disposable? = null
    var lastMessageId: Long = 0L
    val commentBindSubject: PublishSubject<WebPageMessage>
    // Flags.
    var isPendingSend = false
    var isReplying = false
    var isEditing = false
    var isBackPressed = false
    var chatClosed = false
    // Disposables.
    var stateDisposable: Disposable? = null
    var openMessageDisposable: Disposable? = null
    var menuMuteDisposable: Disposable? = null
    var editSubscription: Disposable? = null
    var loadMessagesUpDisposable: Disposable? = null
    var loadMessagesDownDisposable: Disposable? = null
    var attachmentSubscription: Disposable? = null
    var disposables3: CompositeDisposable = CompositeDisposable()
    var commentClickDisposables: CompositeDisposable = CompositeDisposable()
    var disposables5 = CompositeDisposable()
    val ioFilesDisposables = CompositeDisposable()
    val presenterCallback = PresenterCallback(this)
    abstract fun newVoiceRecorderBuilder(): StickerDownloader.DownloadListener

    fun handleSharedFiles() {
        val disposable = interactor
            .getShareMultiFileUris()
            .toObservable()
            .delay(1000L, TimeUnit.MILLISECONDS)
            .flatMap { uris -> interactor.saveFileInMyBoxWithProgress(uris) }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                view.showEncryptionProgressDialog(false)
                view.showMessage(interactor.getString(R.string.error))
                view.hideProgressDialog()
            }
            .doOnSubscribe {
                view.showEncryptionProgressDialog(true)
            }
            .doOnComplete {
                view.showEncryptionProgressDialog(false)
                clearTemp()
            }
            .doOnError {
                clearTemp()
            }
            .subscribe({
                when (it.result) {
                    null -> view.setProgressEncryptionDialog(it.progress.toInt())
                    else -> sendFileMessage(it.result as MutableList<ContainerFile>)
                }
            }, Timber::e)
        disposable.addTo(ioFilesDisposables)
    }

    fun updateContentState(state: MessageContentState) {
        when (state) {
            MessageContentState.MessageContentUploading -> view.hideWarning()
            MessageContentState.MessageContentAvailableForUpload,
            MessageContentState.MessageContentAvailableForDownload -> view.rotateRight()
            MessageContentState.MessageContentDownloading -> view.shareImage()
            MessageContentState.MessageContentCanceled -> view.resetAll()
            else -> Timber.e("")
        }
    }

    fun applyVoiceState(repeatAudio: Boolean) {
        isPendingSend = false
        view.setRepeat(repeatAudio)
    }

    fun signalAccountSubscriptionChanged() {
        addJob(launch(exceptionHandler) {
            interactor.eventFlow.collect(::handleAccountEvent)
        })
    }

    override fun hasChanges(): Boolean {
        return voiceManager.isReady
    }

    override fun saveState() {
        isBackPressed = true
        if (isPendingSend) applyVoiceState(false)
        else view.dismissOverlay()
    }

    override fun restoreState() {
        interactor.stopAll()
    }

    override fun confirmDelete() {
        if (!interactor.isActive()) view.clearPreview()
        else if (isReplying) {
            isReplying = false
            val completable = interactor
                .replyTextMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeCompletable(completable, {
                view.startPlayback()
                view.notifyChanged()
            }).autoDispose()
        } else if (isEditing) {
            isEditing = false
            val completable = interactor
                .editTextMessage()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeCompletable(completable, {
                view.playPreview()
                view.notifyChanged()
            }).autoDispose()
        } else {
            val completable = interactor
                .sendTextMessage(interactor.getChatId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeCompletable(completable, view::clearInput).autoDispose()
        }
    }

    fun initAttachmentMessageMenu(message: Message) {
        val disposable = Single
            .zip(
                interactor.isMediaFileFromContainer(message.id),
                interactor.getMessageContentState(message.id),
                { isMediaFile: Boolean, state: MessageContentState -> isMediaFile to state }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (isMedia, state) ->
                val isAvailable = state == MessageContentState.MessageContentAvailable
                when (message.type) {
                    MessageType.Outgoing -> when {
                        isAvailable -> view.createAttachmentMessageOutgoingMenuSaveToDownload(message.id)
                        isMedia && isAvailable -> view.createAttachmentMessageOutgoingMenuSaveToGallery(message.id)
                        else -> view.createAttachmentMessageOutgoingMenuContentNotAvailable(message.id)
                    }
                    MessageType.Incoming -> when {
                        isAvailable -> view.createAttachmentMessageIncomingMenuSaveToDownload(message.id)
                        isMedia && isAvailable -> view.createAttachmentMessageIncomingMenuSaveToGallery(message.id)
                        else -> view.createAttachmentMessageIncomingMenuContentNotAvailable(message.id)
                    }
                    MessageType.MyOutgoingMessageFromAnotherDevice,
                    MessageType.ServiceMessage,
                    MessageType.UnknownMessage -> Timber.d("Message type: ${message.type}")
                }
            }, Timber::e)
        disposable.autoDispose()
    }


    fun toLongArray(list: List<Long>): LongArray {
        i.r.m_2.l(list)
        val ls = LongArray(list.size)
        (0..ls.size - 1).forEach {
            ls[it] = list[it]
        }
        return ls
    }

    fun initCommentBindPublish() {
        val requests = commentBindSubject
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { webPageMessage -> interactor.requestCommentsForMessage(webPageMessage) }
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = requests.subscribe(view::updateMessage, Timber::e)
        disposable.autoDispose()
    }

    fun tryToSendVoiceMessage(voiceFilename: String) {
        val disposable = interactor
            .isVoiceFileShort(voiceFilename)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    true -> view.showTooShortRecordMessage()
                    else -> sendVoiceMessage(voiceFilename)
                }
            }, Timber::e)
        disposable.autoDispose()
    }

    override fun onViewResumed2() {
        view.resetLayers()
        interactor.setEnabled(true)
        notificationProvider.cancelNotificationById(interactor.getChatId())
        showDraft2()
        loadChatName()
        loadChatThumbnail()
        loadUnreadState()
        initMenuMute2()
        observeMessages()
        audioLevelSubscription?.dispose()
        audioLevelSubscription = interactor
            .observeCoordinates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val (left, right) = it
                if (voiceManager.isExpanded) {
                    if (left < right) {
                        voiceManager.setEnabled(true)
                        onSelectionModeOn()
                    } else {
                        voiceManager.setEnabled(false)
                        onSelectionModeOff()
                    }
                }
            }, Timber::e)
    }

    override fun setSortOrder(sticker: Int) {
        when {
            interactor.isSecure() -> {
                interactor.setNotify(false)
                view.setBrightness(0)
            }
            interactor.isOnline() -> {
                interactor.setLoading(false)
                view.setBrightness(0)
            }
            interactor.isLoggedIn() && sticker == 0 -> {
                interactor.setAutoSave(false)
                view.setBrightness(0)
            }
        }
    }

    override fun onContactMessageClicked(messageId: Long) {
        sendContactMessage2(messageId)
    }

    fun initImageMessageMenu(message: Message) {
        val disposable = interactor
            .getMessageContentState(message.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                when (message.type) {
                    MessageType.Outgoing -> {
                        if (state == MessageContentState.MessageContentAvailable) {
                            view.createImageMessageOutgoingMenuContentAvailable(message.id)
                        } else {
                            view.createImageMessageOutgoingMenuContentNotAvailable(message.id)
                        }
                    }
                    MessageType.Incoming -> {
                        if (state == MessageContentState.MessageContentAvailable) {
                            view.createImageMessageIncomingMenuContentAvailable(message.id)
                        } else {
                            view.createImageMessageIncomingMenuContentNotAvailable(message.id)
                        }
                    }
                    MessageType.MyOutgoingMessageFromAnotherDevice,
                    MessageType.ServiceMessage,
                    MessageType.UnknownMessage -> Timber.d("Message type: ${message.type}")
                }
            }, Timber::e)
        disposable.autoDispose()
    }

    fun disposeAll() {
        commentBindSubject.onComplete()
        stateDisposable?.dispose()
        openMessageDisposable?.dispose()
        menuMuteDisposable?.dispose()
        editSubscription?.dispose()
        disposables5.dispose()
        disposables3.clear()
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        commentClickDisposables.clear()
        attachmentSubscription?.dispose()
        disposeSubscriptions()
    }
}
