package app.chat.presenter

import android.os.PowerManager
import app.base.BasePresenter
import app.chat.model.CheckMessageForMenu
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.DraftType
import app.chat.model.MessageContentState2
import app.chat.model.OnlineStatusChanged
import app.chat.signals.ChatDeleteResult
import app.di.audio.StickerDownloader
import app.di.audio.StickerPanel
import app.di.cache.StickerClickListener
import app.di.cache.StickerRepository
import app.messages.webpage.Message2
import app.messages.webpage.VoiceMessage
import app.notification.AppNotifier
import app.util.datetime.DateTimeUtils
import app.util.subscribeCompletable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.LinkedList

abstract class ChatPresenter<V : ChatListRepositoryApi, I : ChatInteractor>() : BasePresenter<V, I>(), MediaListView, ChatListener, StickerClickListener {

    private var lastMessageId: Long = 0
    protected var selectedIds: List<Long>? = null
    protected var isReplying = false
    protected var isEditingMessage = false
    protected var isBackPressed = false
    protected var isForwardPressed = false
    protected var chatClosed = false
    internal lateinit var voiceManager: StickerPanel
    internal lateinit var voiceRecorder: StickerDownloader
    internal lateinit var proximityWakeLock: PowerManager.WakeLock
    internal lateinit var stickerParser: StickerRepository
    internal lateinit var notificationProvider: AppNotifier
    internal lateinit var dateTimeUtils: DateTimeUtils
    private var loadMessagesUpDisposable: Disposable? = null
    private var loadMessagesDownDisposable: Disposable? = null
    private var attachmentSubscription: Disposable? = null
    private var disposables3 = CompositeDisposable()
    private var commentClickDisposables = CompositeDisposable()
    private val ioFilesDisposables = CompositeDisposable()
    internal val actionListener = ChatWakeLockCallback(this)

    protected fun observeChatDeletedOnOtherDevice() {
        val disposable = interactor.observeStateV()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ChatDeletedOnOtherDevice> {
                    override fun accept(event: ChatDeletedOnOtherDevice) = view.clearSelection()
                }, ErrorCapture)

        trackDisposable(disposable)
    }

    override fun showSearch() {
        val disposable = interactor.observeFlagU(true)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(result: Boolean?) {
                        if (result == true) {
                            view.setGridVisible(true)
                        }
                    }
                }, ListErrorLogger)

        trackDisposable(disposable)
    }

    override fun exportItems(selectedItems: List<Long>) {
        selectedIds = selectedItems
        view.showDeleteDialog()
    }

    private fun handleDeleteResult(result: ChatDeleteResult) {
        when (result) {
            ChatDeleteResult.Ok -> {
                selectMessage(interactor.getChatId())
                view.hideOverlay()
            }
            else -> {
                Timber.b("Delete chat Error: " + result.name)
                view.cancelEdit()
            }
        }
    }

    private fun observeMessages() {
        attachmentSubscription?.dispose()
        val observable = interactor.observeHasUnread()
                .observeOn(AndroidSchedulers.mainThread())
        attachmentSubscription = observable.subscribe(BooleanConsumer(view), ErrorLogConsumer7)
    }

    override fun hideSearch() = view.hideSubtitles()

    override fun onAvatarClick(userId: Long) {
        view.removeOverlay(userId)
    }

    internal fun loadAccountSubscription() {
        addJob(launch(exceptionHandler) {
            withContext(Dispatchers.b(), AccountSubscriptionCoroutine(this@ChatPresenter))
        })
    }

    protected fun switchToEditMode() {
        if (isReplying) {
            isReplying = false
            view.startPlayback()
        }
        isEditingMessage = true
    }

    override fun hideItems(selectedItems: List<Long>) {
        val disposable = interactor.observeNamesList(selectedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(object : Consumer<List<MessageContentState2>> {
                    override fun accept(messagesContentState: List<MessageContentState2>?) {
                        messagesContentState?.forEach {
                            if (!isContentAvailable(it))
                                onContentUnavailable(it)
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(object : Function<List<MessageContentState2>, Pair<MessageContentState2, Boolean>> {
                    override fun apply(messagesContentState: List<MessageContentState2>): Pair<MessageContentState2, Boolean> {
                        // The first message that cannot be forwarded decides the state
                        val firstUnavailable = messagesContentState.firstOrNull { !isContentAvailable(it) }
                        return (firstUnavailable ?: MessageContentState2.MessageContentAvailable) to !messagesContentState.contains(MessageContentState2.MessageContentAbsent)
                    }
                })
                .filter(ContentAvailableFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelectionApplier(selectedItems, this), ErrorCollector)

        trackDisposable(disposable)
    }

    override fun onScrollEnd() {
        view.flipHorizontal()
    }

    private fun observeOnlineStatus() {
        val disposable = interactor.observeCoreState()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<OnlineStatusChanged> {
                    override fun accept(event: OnlineStatusChanged) {
                        onMessageSelected(event.status)
                    }
                }, ErrorLogConsumer11)

        trackDisposable(disposable)
    }

    override fun setItemListener(callback: (VoiceMessage) -> Unit) {
        voiceManager.setOnStickerSelected(callback)
    }

    fun getDraftType() = when {
        isReplying -> DraftType.REPLY_DRAFT
        isEditingMessage -> DraftType.EDITED_MESSAGE_DRAFT
        else -> DraftType.MESSAGE_DRAFT
    }

    protected fun loadUnreadState() {
        showReplyPreview(interactor.getServiceState())
    }

    override fun onMentionClick(url: String, userId: Long) {
        disposables3.d()
        clickLink2(url, userId)
    }

    override fun scrollToBottom() {
        val observable = interactor.startChat()
                .andThen(interactor.observeFavorites())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe(ChatListConsumer3(view), ErrorLogConsumer14)
        trackDisposable(disposable)
    }

    override fun showRetry() = interactor.refreshAll()

    protected fun switchToReplyMode() {
        if (isEditingMessage) {
            isEditingMessage = false
            view.playPreview()
            view.notifyChanged()
        }
        isReplying = true
    }

    override fun startAnimation() {
        isBackPressed = true
        view.hideOverlay()
    }

    // Enables the action-mode menu items that fit the selected messages
    open fun showActions(selectedIds: List<Long>, result: CheckMessageForMenu) {
        view.setReverse(selectedIds.size == 1 && !result.isOnlyCall)
        view.setCropping((result.isOnlyText || result.isMimiBubble) && selectedIds.size == 1 && result.isEditEnable)
        view.setAudioEnabled(result.isOnlyText)
        view.setAutoPlay((result.isWebPage || result.isMimiBubble) && !result.isOnlyText)
        view.setLocked(selectedIds.size == 1 && result.isWebPage)
        view.setVisibleControls(result.isOnlyText && !result.isOnlyDownloaded ||
                !result.isOnlyText && result.isOnlyDownloaded ||
                result.isWebPage && !result.isOnlyDownloaded ||
                result.isMimiBubble && !result.isOnlyDownloaded)
        view.setMuted(!result.isOnlyCall)
        view.setPreviewEnabled(result.isOnlyDownloaded && result.isOnlyMedia)
        view.setFlipped(result.isOnlyDownloaded && (result.isOnlyAttach || result.isOnlyMedia))
    }

    override fun stopAnimation() {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        view.setStabilized(false)
        val disposable = interactor.observeHasMore()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(object : Function<Triple<Int, List<Long>, Boolean>, ObservableSource<out Triple<Int, LinkedList<Message2>, Boolean>>> {
                    override fun apply(loadResult: Triple<Int, List<Long>, Boolean>): ObservableSource<out Triple<Int, LinkedList<Message2>, Boolean>> {
                        val (position, messageIds, needSplash) = loadResult
                        return interactor.observePage(position, messageIds, needSplash)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Triple<Int, LinkedList<Message2>, Boolean>> {
                    override fun accept(loadResult: Triple<Int, LinkedList<Message2>, Boolean>) {
                        val (position, messages, needSplash) = loadResult
                        // Nothing new to load: scroll straight to the position
                        if (messages.size == 0) {
                            view.setBrightness(position)
                            if (needSplash)
                                view.setVolume(position)
                        } else if (messages.size > 0) {
                            if (position >= 0) view.setLayerVisible(position, needSplash)
                            view.addItems(messages)
                        }

                        if (position > 0) view.setStabilized(true)
                    }
                }, ErrorTrace)

        trackDisposable(disposable)
    }

    override fun onStickerClick(name: String) {

        if (isReplying) {
            isReplying = false
            val completable = interactor.sendText(name)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())

            trackDisposable(subscribeCompletable(completable, HideReplyStateAction2(view)))
        } else {
            val completable = interactor.updateName(interactor.getChatId(), name)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())

            trackDisposable(subscribeCompletable(completable))
        }
    }

    internal fun takePhoto() {
        val single = interactor.observeImage(".jpg")
                .flatMap(ShareUriMapper(interactor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe(UriConsumer(view), ErrorLogConsumer23)

        trackDisposable(disposable)
    }

    override fun unlockItem(id: Long) {
        unlockItemImpl(id)
    }

    override fun pinItem(id: Long) {
        commentClickDisposables.d()
        handleCommentClick2(id)
    }

    open fun loadChatName() {
        val single = interactor.getName().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe(StringConsumer(view), ErrorLogConsumer28)

        trackDisposable(disposable)
    }

    override fun tagItems(selectedIds: List<Long>) {
        val disposable = interactor.observeUrlResults(selectedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CheckMessageForMenu> {
                    override fun accept(result: CheckMessageForMenu) = showActions(selectedIds, result)
                }, PinErrorLogger)

        trackDisposable(disposable)
    }
}
