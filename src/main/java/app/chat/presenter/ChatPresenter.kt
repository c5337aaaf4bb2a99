package app.chat.presenter

import android.os.PowerManager
import app.audio.model.ShareMessage
import app.base.BasePresenter
import app.chat.model.ChatMemberRole2
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.di.audio.StickerDownloader
import app.di.audio.StickerPanel
import app.di.cache.StickerClickListener
import app.di.cache.StickerRepository
import app.messages.webpage.Message2
import app.messages.webpage.WebPageMessage
import app.notification.AppNotifier
import app.util.subscribeCompletable
import app.util.datetime.DateTimeUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import o.a.a as Timber

/**
 * Base presenter of the chat screen. Keeps the state flags and disposables
 * and handles selecting, opening, forwarding and searching messages.
 */
abstract class ChatPresenter<V : MediaEditorView, I : ChatDataSource> :
        BasePresenter<V, I>(), MediaListView, ChatListener, StickerClickListener {

    // Flags
    private var lastMessageId = 0L

    private var selectedIds: List<Long>? = null
    private var isEditMode = false

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var lastClickTime = 0L

    private var isPendingSend = false

    private var isPaused = false
    internal var isReplying = false

    internal var isReplyPressed = false
    internal var isBackPressed = false
    internal var isForwardPressed = false

    lateinit var messageListState: StickerPanel

    internal var isActionMode = false
    internal var chatClosed = false

    lateinit var voiceRecorder: StickerDownloader

    lateinit var powerManager: PowerManager
    lateinit var proximityWakeLock: PowerManager.WakeLock

    lateinit var audioPlayer: StickerRepository


    lateinit var notificationProvider: AppNotifier

    lateinit var dateTimeUtils: DateTimeUtils

    // Disposables

    lateinit var audioLevelSubscription: Disposable
    lateinit var stateDisposable: Disposable

    lateinit var openMessageDisposable: Disposable
    lateinit var menuMuteDisposable: Disposable
    lateinit var editSubscription: Disposable
    private var loadMessagesUpDisposable: Disposable? = null
    private var loadMessagesDownDisposable: Disposable? = null
    lateinit var attachmentSubscription: Disposable
    private var disposables3 = CompositeDisposable()
    private var commentClickDisposables = CompositeDisposable()
    private var disposables5 = CompositeDisposable()
    private var disposables2: Disposable = CompositeDisposable()
    internal val ioFilesDisposables = CompositeDisposable()


    internal val actionListener = ChatWakeLockCallback(this)

    internal var isFirstLoad = true

    private val messageRelay = PublishSubject.create<Message2>()
    private val commentBindSubject = PublishSubject.create<WebPageMessage>()
    private val messageIdSubject = PublishSubject.create<Long>()


    override fun setColumnCount(column: Int) {
        view.setOpacity(column)
    }

    override fun isSelecting(): Boolean {
        return messageListState.isVisible
    }

    override fun deselectItem(messageId: Long) {
        onReplyClick(messageId)
        view.enableActions()
        isEditMode = false
    }

    init {
        initLoadMessagePublish2()
    }

    private fun initLoadMessagePublish2() {
        val disposables = messageRelay
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<Message2> {
                    val messageId = it.messageId

                    interactor.resetChat(messageId)
                }, ErrorLogConsumer26)
        trackDisposable(disposables)
    }


    fun onResumeView() {
        if (!isPaused) {
            view.showControls()
        }
        isPaused = true
    }

    override fun hideToolbar() {
        view.showSubtitles()
    }

    override fun showEmptyState() {
        if (isPendingSend) {
            applyVoiceState(true)
        } else {
            onAllMessagesLoaded()
        }
    }

    override fun performPlayerAction(messageId: Long) {
        trackDisposable(interactor.observeAlias(true, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aliasResult ->
                    if (interactor.isEmptyText(aliasResult)) {
                        view.fitToScreen()
                    }
                }, ErrorHandler))
    }

    private fun initMenuMute2() {

        val disposable = interactor.observeConnection()
                .map { it to interactor.config }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (type, enabled) ->
                    if (enabled == ChatMemberRole2.NotJoinedUser) {
                        view.showTimeline()
                    } else {
                        view.setGridVisible(type)
                    }
                }, ClearErrorLogger)

        trackDisposable(disposable)
    }

    fun onPauseView() {
        if (isPaused) {
            view.fastForward()
        }
        isPaused = false
    }

    override fun shareItem(messageId: Long) {

        val disposables5 = interactor.observeUser(messageId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        MessageContentState2.MessageContentUploading -> {
                            view.hideWarning()
                        }
                        MessageContentState2.MessageContentAvailableForDownload -> {
                            view.showProgress()
                        }
                        MessageContentState2.MessageContentDownloading -> {
                            view.shareImage()
                        }
                        MessageContentState2.MessageContentAvailableForUpload,
                        MessageContentState2.MessageContentAvailable -> {
                            openFileWithExternalView2(messageId)
                        }
                        MessageContentState2.MessageContentAbsent -> {
                            view.showPreview()
                        }
                        else -> Timber.a("onMessageOpenWithClick_MessageContentState: $it")
                    }
                }, ErrorLogConsumer16)
        trackDisposable(disposables5)

    }

    override fun deleteItem(messageId: Long) {
        val disposable =
                Single.zip(interactor.observeUser(messageId),
                        interactor.observeStats(messageId),
                        StateTypePairer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val type = it.second
                            val state = it.first

                            if (isContentAvailableToForward2(state)) {
                                isForwardPressed = true
                                val detachments = type != MessageContentType.Text
                                        && type != MessageContentType.TextWithPreview
                                        && type != MessageContentType.Contact
                                interactor.registerListener(
                                        ShareMessage(longArrayOf(messageId), detachments)
                                )
                                navigator.navigateToForwardScreen(longArrayOf(messageId), detachments)
                            } else {
                                updateContentState(state)
                            }

                        }, ErrorFlag)
        trackDisposable(disposable)
    }


    internal fun initMessagesForSearch2() {
        if (!isBackPressed && !isForwardPressed) {
            loadMessagesUpDisposable?.dispose()
            loadMessagesDownDisposable?.dispose()

            val searchDisposable = interactor.shareChat()
                    .andThen(interactor.observeSelection())
                    .subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.io())
                    .concatMap { interactor.observeContents(it) }
                    .doFinally { interactor.setOnline(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { view.pauseAll() }
                    .subscribe({
                        val searchResult = it.first
                        view.setLayerVisible(interactor.count, true)
                        view.addItems(it.second)


                        if (isFirstLoad) {
                            view.setQuality(0)
                        }

                        isFirstLoad = false
                        view.pauseAll()
                        view.setPreset(searchResult)
                    }, ErrorRecorder)
            trackDisposable(searchDisposable)
        }

    }

    fun isEditModeOn(): Boolean {
        return isEditMode
    }

    override fun restoreItems(messageIds: List<Long>) {
        val messageId = toLongArray(messageIds)
        val disposable = interactor.observeAlias(true, *messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (interactor.isEmptyText(it)) {
                        view.resetAll()
                    }
                }, ErrorLogConsumer27)
        trackDisposable(disposable)
        view.enableActions()
    }


    override fun clearSelection() {
        val observable = interactor.resetAll()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())

        trackDisposable(subscribeCompletable(observable,
                {
                    isReplying = false
                    view.startPlayback()
                }, LogErrorFunctionAlt.instance))
    }


    internal fun isContentAvailableToForward2(state: MessageContentState2) =
            state != MessageContentState2.MessageContentUploading
                    && state != MessageContentState2.MessageContentAvailableForUpload
                    && state != MessageContentState2.MessageContentAvailableForDownload
                    && state != MessageContentState2.MessageContentDownloading
                    && state != MessageContentState2.MessageContentCanceled
}
