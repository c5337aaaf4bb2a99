package app.chat.presenter

import app.audio.share.ChatLinkRequest
import app.audio.share.ChatShareState
import app.audio.share.ReadyShareState
import app.audio.share.ShareAudio
import app.audio.share.ShareContact
import app.audio.share.ShareFile
import app.audio.share.ShareImage
import app.audio.share.ShareMultiFile
import app.audio.share.ShareVideo
import app.base.BasePresenter
import app.chat.message.ContainerFile
import app.chat.model.DraftType
import app.chat.model.JoinChatException
import app.chat.model.JoinChatResult
import app.core.contact.CoreException
import app.core.contact.CoreResultType
import app.di.audio.StickerDownloader
import app.di.cache.StickerClickListener
import app.messages.webpage.ContactMessage
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class ChatPresenter<V : MediaEditorView, I : ChatDataSource>
    : BasePresenter<V, I>(), MediaListView, ChatListener, StickerClickListener {

    var lastClickTime = 0L
    var voiceRecorder: StickerDownloader? = null
    var isPendingSend = false
    var lastMessageId = 0L
    var messageIds: List<Long>? = null

    var chatClosed = false
    var loadMessagesUpDisposable: Disposable? = null
    var loadMessagesDownDisposable: Disposable? = null
    var disposables2: CompositeDisposable = CompositeDisposable()
    var commentClickDisposables: CompositeDisposable = CompositeDisposable()
    var disposables3: CompositeDisposable = CompositeDisposable()
    var disposables5: Disposable = CompositeDisposable()
    val ioFilesDisposables = CompositeDisposable()
    var editSubscription: Disposable? = null
    internal val actionListener = ChatWakeLockCallback(this)

    open fun loadChatThumbnail() {
        interactor.observeBitmap(interactor.getOwnerChatId())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BitmapConsumer(view), Timber::e)
                .also(::trackDisposable)
    }

    fun handleCommentClick2(messageId: Long) {
        interactor.getReferrer(messageId)
                .flatMap { interactor.getChatById(messageId, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.finishEditing() }
                .doOnError {
                    view.pauseAll()
                    when (it) {
                        is CoreException -> when (it.type) {
                            CoreResultType.Ok -> Timber.d("Not error")
                            CoreResultType.Unknown -> view.hideAll()
                            CoreResultType.InvalidId -> view.showFilters()
                        }
                        is JoinChatException -> when (it.type) {
                            JoinChatResult.OK, JoinChatResult.ALREADY_MEMBER -> Timber.d("Not error")
                            JoinChatResult.NETWORK_ERROR -> view.releasePlayer()
                            JoinChatResult.INVALID_URL -> view.resetFilter()
                            JoinChatResult.INVALID_ID, JoinChatResult.UNKNOWN_ERROR -> view.hideAll()
                        }
                    }
                }
                .subscribe({
                    view.pauseAll()
                    view.setInPoint(it)
                }, Timber::e)
                .also { it.addTo(commentClickDisposables) }
    }

    fun showDraft2() {
        interactor.getDraft()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (messageText, type, id) ->
                    view.setTitle(messageText)
                    when (type) {
                        DraftType.REPLY_DRAFT -> onMessageOpenRequest(id)
                        DraftType.EDITED_MESSAGE_DRAFT -> sendMessageCopy(id, messageText)
                        else -> Timber.d("DraftType: $type")
                    }
                }, Timber::e)
                .also(::trackDisposable)
    }

    override fun showSpinner() {
        interactor.clearCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
                .also(::trackDisposable)
    }

    override fun hideSpinner() {
        view.showHelp()
    }

    override fun openSettings() {
        handleShareType(interactor.getSettingsStore())
    }

    fun handleShareType(shareType: ChatShareState) {
        when (shareType) {
            is ChatLinkRequest ->
                interactor.addAlias(shareType.text)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
            is ShareAudio -> view.pausePlayback()
            is ShareFile -> view.disableZoom()
            is ShareContact -> {
                interactor.shareContact(shareType.contactId)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
                        .also(::trackDisposable)
            }
            is ShareImage, is ShareVideo, is ShareMultiFile, ReadyShareState -> Timber.d("Share ${shareType::class.java}")
        }
    }

    fun onDoubleClickDetected() {
        if (System.currentTimeMillis() - lastClickTime < 300L)
            view.hideTimeline()
    }

    override fun closeSettings() {
        interactor.clearAll()
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
    }

    override fun showTutorial() {
        interactor.observeTitle()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InputTextConsumer(view), Timber::e)
                .also(::trackDisposable)
    }

    fun handleSharedFile2() {
        val media = interactor.handleSharedFile()
                .toObservable()
                .delay(1000L, TimeUnit.MILLISECONDS)

        media.flatMap { (_, uri) ->
            interactor.saveFilesWithProgress(mutableListOf(uri))
        }.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.setSnapEnabled(true) }
                .doOnError { view.setSnapEnabled(false) }
                .doOnComplete {
                    view.setSnapEnabled(false)
                    onSearchFinished()
                }
                .subscribe({ progressOrResult ->
                    progressOrResult.result
                            ?.let {
                                val files = progressOrResult.result as MutableList<ContainerFile>
                                if (interactor.isValidChatName(files.first().tempUri.toString()))
                                    onItemsRemoved(files) else onItemsSelected(files)
                            }
                            ?: view.setFrameRate(progressOrResult.progress.toInt())
                }, Timber::e)
                .also { it.addTo(ioFilesDisposables) }
    }

    fun onAllMessagesLoaded() {
        isPendingSend = true
        view.enableZoom()
    }

    override fun onAlertClick(contactMessage: ContactMessage) {
        view.removeOverlay(contactMessage.contactId)
    }

    override fun setOffsets(item: Int, server: Int) {
        interactor.run {
            getPair(item, server).let { (top, bottom) ->
                when {
                    top != null && bottom == null -> {
                        loadMessagesUpDisposable?.dispose()
                        resolveAlerts(top)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .doOnNext { removeIds(it); if (it.size > 0) setOnline(false) }
                                .filter { !readBackPressed() && !readForwardPressed() }
                                .concatMap { observeFavorites().subscribeOn(Schedulers.io()) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ media ->
                                    view.addItems(media)
                                }, Timber::e)
                                .also { loadMessagesUpDisposable = it }
                    }
                    top == null && bottom != null -> {
                        loadMessagesDownDisposable?.dispose()
                        observeIdList(bottom)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .doOnNext { deleteMessages(it); if (it.size > 0) setOnline(false) }
                                .filter { !readBackPressed() && !readForwardPressed() }
                                .concatMap { observeFavorites().subscribeOn(Schedulers.io()) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ media ->
                                    view.addItems(media)
                                }, Timber::e)
                                .also { loadMessagesDownDisposable = it }
                    }
                }
            }
        }
    }

    override fun onStop() {
        requireVoiceRecorder().release()
        disposables5.dispose()
    }

}
