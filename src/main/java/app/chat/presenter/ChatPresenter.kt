package app.chat.presenter

import android.annotation.SuppressLint
import android.net.Uri
import android.os.PowerManager
import android.view.MotionEvent
import app.audio.share.ShareMessage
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
import app.chat.messages.MediaType
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ChatMemberRole2
import app.chat.model.CheckMessageForMenu
import app.chat.model.CoreChatType
import app.chat.model.DraftType
import app.chat.model.JoinChatException
import app.chat.model.JoinChatResult
import app.chat.model.MessageContentState
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.MessageDirection
import app.chat.model.OnlineStatus2
import app.chat.model.OnlineStatusChanged
import app.chat.model.ProcessUrlType
import app.chat.model.UrlType
import app.chat.signals.ChatDeleteResult
import app.core.contact.CoreException
import app.core.contact.CoreResultType
import app.di.audio.StickerDownloader
import app.di.audio.StickerPanel
import app.di.cache.StickerClickListener
import app.di.cache.StickerRepository
import app.messages.webpage.ContactMessage
import app.messages.webpage.FileMessage
import app.messages.webpage.ImageMessage
import app.messages.webpage.Message
import app.messages.webpage.Message2
import app.messages.webpage.MessageType
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.VoiceMessage
import app.messages.webpage.WebPageMessage
import app.messages.webpage.WebPageResult
import app.notification.AppNotifier
import app.util.FileTypeDetector
import app.core.util.time.DateTimeUtils
import app.util.subscribeCompletable
import com.taldanex.R
import com.taldanex.apigen.iface.ApiManager
import cyrimex.model.CyriMexData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Base presenter of the chat screen. Keeps the state flags and disposables
 * and handles selecting, opening, forwarding and searching messages.
 */
abstract class ChatPresenter<V : MediaEditorView, I : ChatDataSource> :
        BasePresenter<V, I>(), MediaListView, ChatListener, StickerClickListener {

    // Flags
    var lastMessageId = 0L

    /**
     * Ids picked for a bulk save while a storage permission is requested; null means the single
     * lastMessageId is the target. flushPendingDeletes (downloads) and saveSelectedMessages
     * (gallery) read it, walk every id, and set it back to null after the batch.
     */
    var selectedIds: List<Long>? = null
    /**
     * True while the list is in selection mode; setSelectionChanging writes it. When it is set,
     * onMessageDelete turns a tap into a selection toggle instead of opening a menu. replyTo,
     * editSelected and onActionModeClosed clear it.
     */
    var isEditMode = false

    /**
     * Horizontal offset of the finger from the centre of the input area. onVoiceRecTouch
     * recomputes it on each move, and onVoiceTouch zeroes both offsets before it dispatches any
     * event.
     */
    var touchStartX = 0f
    var touchStartY = 0f
    /**
     * Compared with the current time in onDoubleClickDetected against a 300 ms window.
     */
    var lastClickTime = 0L

    /**
     * True while the sticker board is open: onAllMessagesLoaded sets it and applyVoiceState clears
     * it. onStickersClicked, onInputClicked, onEmojiPopupShown and onBack check it to decide
     * whether the board must be closed first.
     */
    var isPendingSend = false

    /**
     * Flipped by onResumeView and onPauseView as the finger crosses the threshold in
     * onVoiceRecTouch, so each colour animation runs once per crossing and not on every move
     * event. When the finger lifts, restoreVoiceState calls voiceRecorder.stop() if it is true and
     * start() otherwise.
     */
    var isPaused = false
    /**
     * Reply mode. switchToReplyMode sets it; switchToEditMode, cancelReply and each reply send
     * path (text, file, image, voice, sticker) clear it. Because getDraftType checks it before
     * isEditingMessage, a reply wins if both flags were ever set together.
     */
    internal var isReplying = false

    internal var isReplyPressed = false
    /**
     * Set by onBack and onBackClicked. Once true, the initial load, the search reload, the
     * id-update reload and both paging streams stop handing message lists to the view, so nothing
     * is redrawn while the screen closes.
     */
    internal var isBackPressed = false
    /**
     * Set by forwardMessage just before navigating to the forward target, and checked together
     * with isBackPressed by the same loaders.
     */
    internal var isForwardPressed = false

    /**
     * Injected after construction. It must be assigned before onVolumeDown, onViewPaused or any
     * voiceManager access; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageListState: StickerPanel

    internal var isActionMode = false
    internal var chatClosed = false

    /**
     * X position of the voice button when a recording press starts; restoreVoiceState passes it
     * back to the view so the button can return to where it began.
     */
    var startX = 0f
    /**
     * Wall-clock time at which the current recording press began.
     */
    var startTime = 0L
    var isStateRestored = false
    var isSavePending = false
    var isPendingAction = false
    /**
     * A single flag shared by saveToDownload2 and saveToGallery, so a confirmation toast from
     * either one silences later confirmations from both.
     */
    var copyPending = false
    /**
     * Set by search (on every result) and by setSearchMode. While it is true, each update from
     * observeAllIds in connectSignals also refreshes the search result bar.
     */
    private var searchMode = false
    /**
     * Edit mode for an existing message. switchToEditMode sets it; switchToReplyMode and the edit
     * branch of onSendClicked clear it. getDraftType maps it to EDITED_MESSAGE_DRAFT when no reply
     * is pending.
     */
    var isEditingMessage = false

    /**
     * Its download stream drives voice recording in onVoiceRecDown. restoreVoiceState picks stop
     * or start, and onViewStopped always calls stop.
     */
    lateinit var voiceRecorder: StickerDownloader

    lateinit var powerManager: PowerManager
    /**
     * Proximity wake lock. acquireWakeLock takes it when the reading in onViewResumed has left <
     * right; pickMessage and onViewPaused release it. Every release is guarded by isHeld.
     */
    lateinit var proximityWakeLock: PowerManager.WakeLock

    /**
     * Provides sticker pack previews for loadStickerPreview.
     */
    lateinit var audioPlayer: StickerRepository

    // The injected sticker panel, under the name the slices and VoicePlayClickConsumer read
    internal val voiceManager: StickerPanel get() = messageListState

    /**
     * Cancels this chat's notifications on load, on resume and after a successful chat delete, and
     * drops temporary alerts on pause.
     */
    lateinit var notificationProvider: AppNotifier

    /**
     * Formats the date header shown by onLastVisibleMessage.
     */
    lateinit var dateTimeUtils: DateTimeUtils

    // Disposables

    var audioLevelSubscription: Disposable? = null
    /**
     * Holds the current searchUp or searchDown step. Each call disposes the previous one, so only
     * the newest navigation result reaches the view.
     */
    var stateDisposable: Disposable? = null

    var openMessageDisposable: Disposable? = null
    var menuMuteDisposable: Disposable? = null
    /**
     * Replaced on each long press after the previous favorites lookup is disposed, so at most one
     * long-press lookup is live.
     */
    var editSubscription: Disposable? = null
    /**
     * Paging subscriptions for older and newer messages, at most one of each. search, searchUp,
     * searchDown, goToFirstUnread and initMessagesForSearch2 dispose both, so a late page cannot
     * overwrite the list after a jump.
     */
    private var loadMessagesUpDisposable: Disposable? = null
    private var loadMessagesDownDisposable: Disposable? = null
    /**
     * Unread-flag stream started by observeMessages on each resume and disposed on pause.
     */
    var attachmentSubscription: Disposable? = null
    /**
     * Analytics click events. onMentionClick and disposeChatSubscriptions clear it, which cancels
     * events still in flight.
     */
    private var disposables3 = CompositeDisposable()
    /**
     * Cleared before each comment click, so only the newest referrer-and-chat lookup stays live.
     */
    private var commentClickDisposables = CompositeDisposable()
    /**
     * Disposed in onViewStopped and disposeChatSubscriptions. A CompositeDisposable that has been
     * disposed also disposes anything added to it later.
     */
    private var disposables5 = CompositeDisposable()
    private var disposables2: Disposable = CompositeDisposable()
    /**
     * File encryption, export and share jobs with progress dialogs. cancelOperation and
     * disposeChatSubscriptions clear it, which cancels the running jobs but, unlike dispose,
     * leaves the container usable for new ones.
     */
    internal val ioFilesDisposables = CompositeDisposable()
    /**
     * Cleared before each web page, mini-bubble or mention link is handled, so an older URL lookup
     * cannot open something after a newer click.
     */
    var linkClickedDisposable = CompositeDisposable()
    /**
     * Cleared at the start of each search, so only the newest query's result is shown.
     */
    private var searchDisposable = CompositeDisposable()
    private var viewDisposables = CompositeDisposable()
    /**
     * Starts as an empty composite so dispose() can be called before any recording. onVoiceRecDown
     * replaces it and restoreVoiceState disposes it.
     */
    private var voiceRecordDisposable: Disposable = CompositeDisposable()


    internal val actionListener = ChatWakeLockCallback(this)

    /**
     * Only the first search reload jumps to position 0; initMessagesForSearch2 clears the flag
     * after that reload.
     */
    internal var isFirstLoad = true

    /**
     * Fed by onFirstVisibleMessage. The subscription from the init block resets the chat for each
     * message's id on the io scheduler.
     */
    private val messageRelay = PublishSubject.create<Message2>()
    /**
     * Source stream of initCommentBindPublish. disposeChatSubscriptions completes it; after
     * onComplete a PublishSubject ignores further items and at once completes any new subscriber.
     */
    private val commentBindSubject = PublishSubject.create<WebPageMessage>()
    /**
     * Receives the ids of bound mini-bubble messages from onMessageReply.
     */
    private val messageIdSubject = PublishSubject.create<Long>()

    override fun onFirstVisiblePosition(column: Int) {
        view.showUnreadCount(column)
    }

    override fun onVolumeDown(): Boolean {
        return messageListState.isVisible()
    }

    /**
     * Opens the reply panel for the message through onReplyClick, then leaves selection mode and
     * clears the selection flag.
     */
    override fun replyTo(messageId: Long) {
        onReplyClick(messageId)
        view.exitSelectionMode()
        isEditMode = false
    }

    /**
     * Subscribes during construction, so messageRelay already has a subscriber before
     * onFirstVisibleMessage can emit; a PublishSubject drops any item emitted while it has no
     * subscriber.
     */
    init {
        initLoadMessagePublish2()
    }

    /**
     * Resets the chat for each relayed message on the io scheduler. Errors go to
     * ErrorLogConsumer26, and in RxJava an error ends the subscription.
     */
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


    /**
     * Called while the finger is inside the threshold in onVoiceRecTouch. The isPaused check makes
     * the colour animation run only on the first move after the crossing; later moves only keep
     * the flag set.
     */
    fun onResumeView() {
        if (!isPaused) {
            view.animateVoiceButtonColor()
        }
        isPaused = true
    }


    /**
     * Toggles the sticker board: if it is open (isPendingSend), it is hidden with repeatAudio
     * true; otherwise it is shown.
     */
    override fun onStickersClicked() {
        if (isPendingSend) {
            applyVoiceState(true)
        } else {
            onAllMessagesLoaded()
        }
    }

    /**
     * Calls observeAlias(true, id) for one message and shows the link-copied toast only when
     * interactor.isEmptyText returns true for the result.
     */
    fun performPlayerAction(messageId: Long) {
        trackDisposable(interactor.observeAlias(true, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aliasResult ->
                    if (interactor.isEmptyText(aliasResult)) {
                        view.showLinkCopied()
                    }
                }, ErrorHandler))
    }

    /**
     * Pairs each connection event with the member role read at that moment from interactor.config.
     * A NotJoinedUser role hides the mute menus; any other role passes the event value to
     * setGridVisible. onViewResumed starts this each time, and each run is registered through
     * trackDisposable.
     */
    private fun initMenuMute2() {

        val disposable = interactor.observeConnection()
                .map { it to interactor.config }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (type, enabled) ->
                    if (enabled == ChatMemberRole2.NotJoinedUser) {
                        view.hideMuteMenus()
                    } else {
                        view.setGridVisible(type)
                    }
                }, ClearErrorLogger)

        trackDisposable(disposable)
    }

    /**
     * Mirror of onResumeView: the reverse animation runs only on the first move outside the
     * threshold after being inside it.
     */
    fun onPauseView() {
        if (isPaused) {
            view.reverseVoiceButtonColor()
        }
        isPaused = false
    }

    /**
     * Picks the reaction from the content state. Only available content, or content available for
     * upload, opens in an external app. Uploading, downloading, not-yet-downloaded and deleted
     * content each show their own message, and any other state is only logged.
     */
    override fun shareItem(messageId: Long) {

        val disposables5 = interactor.observeUser(messageId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        MessageContentState2.MessageContentUploading -> {
                            view.showWaitToast()
                        }
                        MessageContentState2.MessageContentAvailableForDownload -> {
                            view.showDownloadBeforeOpen()
                        }
                        MessageContentState2.MessageContentDownloading -> {
                            view.showPleaseWait()
                        }
                        MessageContentState2.MessageContentAvailableForUpload,
                        MessageContentState2.MessageContentAvailable -> {
                            openFileWithExternalView(messageId)
                        }
                        MessageContentState2.MessageContentAbsent -> {
                            view.showAttachmentDeleted()
                        }
                        else -> Timber.d("onMessageOpenWithClick_MessageContentState: $it")
                    }
                }, ErrorLogConsumer16)
        trackDisposable(disposables5)

    }

    /**
     * Reads the content state and type together with Single.zip, so both are known before the
     * decision; if either source fails, the zip fails and nothing is forwarded.
     */
    override fun forwardMessage(messageId: Long) {
        val disposable =
                Single.zip(interactor.observeUser(messageId),
                        interactor.observeContentType(messageId),
                        StateTypePairer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val type = it.second
                            val state = it.first

                            // Blocked states (uploading, pending upload, not downloaded,
                            // downloading, canceled) are reported through updateContentState, and
                            // no navigation happens.
                            if (isContentAvailableToForward2(state)) {
                                // Set before navigating, so the list loaders stop updating the
                                // screen while the forward target opens.
                                isForwardPressed = true
                                // Text, link-preview text and contact messages carry no file, so
                                // detachments is false for them and true for every other type. The
                                // same flag goes to the share registration and to the navigation
                                // call.
                                val detachments = type != MessageContentType.Text
                                        && type != MessageContentType.TextWithPreview
                                        && type != MessageContentType.Contact
                                interactor.registerListener(
                                        ShareMessage(longArrayOf(messageId), detachments)
                                )
                                navigator.stopChatService(longArrayOf(messageId), detachments)
                            } else {
                                updateContentState(state)
                            }

                        }, ErrorFlag)
        trackDisposable(disposable)
    }


    /**
     * Reloads the list around the search result. shareChat must complete first; each selection
     * emission is then turned into contents with concatMap, so pages arrive in order. It is
     * skipped while leaving or forwarding. The paging streams are disposed first so they cannot
     * overwrite the reloaded list. doFinally calls setOnline(false) whether the stream completes,
     * fails or is disposed.
     */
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
                    .doOnError { view.hideInitProgress() }
                    .subscribe({
                        val searchResult = it.first
                        // scrollAfterInsert gets the interactor's count before the new list is
                        // shown, so the view can keep its place when the list is replaced.
                        view.scrollAfterInsert(interactor.count, true)
                        view.showMessages(it.second)


                        // Only the first reload jumps to the newest position 0; later reloads keep
                        // the scroll set by scrollAfterInsert.
                        if (isFirstLoad) {
                            view.scrollToPosition(0)
                        }

                        isFirstLoad = false
                        view.hideInitProgress()
                        view.showSearchResult(searchResult)
                    }, ErrorRecorder)
            trackDisposable(searchDisposable)
        }

    }

    fun isEditModeOn(): Boolean {
        return isEditMode
    }

    /**
     * Converts the ids to a LongArray for the vararg observeAlias. Selection mode ends at once,
     * without waiting for the copy result.
     */
    override fun copySelected(messageIds: List<Long>) {
        val messageId = toLongArray(messageIds)
        val disposable = interactor.observeAlias(true, *messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (interactor.isEmptyText(it)) {
                        view.showCopied()
                    }
                }, ErrorLogConsumer27)
        trackDisposable(disposable)
        view.exitSelectionMode()
    }


    /**
     * Resets the interactor's reply state first. isReplying and the reply panel change only in the
     * completion callback, on the main thread.
     */
    override fun cancelReply() {
        val observable = interactor.resetAll()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())

        trackDisposable(observable.subscribeCompletable(
                {
                    isReplying = false
                    view.hideReplyPanel()
                }, LogErrorFunctionAlt))
    }


    /**
     * True for every state except the five transfer or not-local ones listed.
     * MessageContentAvailable and MessageContentAbsent both pass here; forwardSelected checks
     * Absent on its own.
     */
    internal fun isContentAvailableToForward2(state: MessageContentState2) =
            state != MessageContentState2.MessageContentUploading
                    && state != MessageContentState2.MessageContentAvailableForUpload
                    && state != MessageContentState2.MessageContentAvailableForDownload
                    && state != MessageContentState2.MessageContentDownloading
                    && state != MessageContentState2.MessageContentCanceled

	/**
	 * Encrypts the picked uri into containers with progress. An emission with a null result
	 * carries only progress; the emission with a result carries the containers, which are sent as
	 * file messages. The dialog is closed on result, error and completion, and the job sits in
	 * ioFilesDisposables so cancelOperation can stop it.
	 */
	override fun attachFile(uriString: String) {
		view.showEncryptionProgress(true)

		interactor.observeContactInfo(mutableListOf(uriString))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnError { view.showEncryptionProgress(false) }
			.doOnComplete { view.showEncryptionProgress(false) }
			.subscribe({ result ->
				val items = result.result
				if (items == null) {
					view.updateEncryptionProgress(result.progress.toInt())
				} else {
					view.showEncryptionProgress(false)
					sendFileMessages(items as MutableList<ContainerFile>)
				}
			}, ErrorLogConsumer8)
			.addTo(ioFilesDisposables)
	}

	/**
	 * Sends long text as a file. It reads the titles, builds a file from the message and title
	 * with observePair, encrypts that file's uri with progress, and sends the containers as a file
	 * message. On a result the input is emptied and clearTempFiles runs. Because of flatMap, each
	 * title emission starts its own file.
	 */
	override fun sendLargeText(message: String) {
		interactor.titles
			.toObservable()
			.flatMap { title ->
				interactor.observePair(message, title)
					.toObservable()
			}
			.flatMap { (uri, _) ->
				interactor.observeContactInfo(mutableListOf(uri))
					.subscribeOn(Schedulers.io())
			}
			.subscribeOn(Schedulers.trampoline())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { view.showEncryptionProgress(true) }
			.doOnComplete { view.showEncryptionProgress(false) }
			.doOnError { view.showEncryptionProgress(false) }
			.subscribe({ result ->
				val items = result.result
				if (items == null) {
					view.updateEncryptionProgress(result.progress.toInt())
				} else {
					sendFileMessages(items as MutableList<ContainerFile>)
					view.setInputText("")
					clearTempFiles()
				}
			}, ErrorLogConsumer3)
			.addTo(ioFilesDisposables)
	}

	/**
	 * First load of the chat. Each next-page emission goes through loadMessagesBefore, which
	 * yields a position and a list; concatMap keeps pages in order. On subscribe, this chat's
	 * notifications are cancelled and the progress is shown. Once back or forward has been
	 * pressed, results are dropped.
	 */
	fun loadInitialMessages2() {
		interactor.observeNextPage()
			.observeOn(Schedulers.io())
			.concatMap { (firstUnreadMessageId, messageIds) -> interactor.loadMessagesBefore(firstUnreadMessageId, messageIds) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				cancelChatNotifications(interactor.getChatId())
				view.showInitProgress()
			}
			.doOnComplete { view.hideInitProgress() }
			.doOnError { view.hideInitProgress() }
			.subscribe({ (position, messages) ->
				if (!isBackPressed && !isForwardPressed) {
					// A positive position means messages were inserted above the current place, so
					// the view scrolls after the insert to keep the reader there; position 0 only
					// shows the list.
					if (position > 0) {
						view.scrollAfterInsert(position, false)
					}
					view.showMessages(messages)
				}
			}, ErrorBanner)
			.autoDispose()
	}

	override fun onPhotoTaken() {
		takePhoto()
	}

	/**
	 * The previous lookup is disposed so rapid long presses leave one live. VoicePlayClickConsumer
	 * receives the message, this presenter and the icon resource, and it runs on the io scheduler
	 * because of observeOn.
	 */
	override fun onMessageLongClick2(message: Message2, playPauseResource: Int) {
		editSubscription?.dispose()
		editSubscription = interactor.observeFavorites()
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe(VoicePlayClickConsumer(message, this, playPauseResource), ThrowableLogger)
	}

	fun dismissSelection() {
		loadChatThumbnail()
	}

	/**
	 * Returns true at once, before the status lookup finishes. The selection toggle comes later
	 * and only for a normal delivery status (Uploading through Read); Error, InvalidId and null
	 * are just logged.
	 */
	override fun onMessageAction(message: Message2): Boolean {
		interactor.observeDeliveryStatus(message.messageId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ status ->
				when (status) {
					MessageDeliveryStatus2.Uploading,
					MessageDeliveryStatus2.Uploaded,
					MessageDeliveryStatus2.Delivered,
					MessageDeliveryStatus2.Read -> {
						changeSelection(message)
					}
					MessageDeliveryStatus2.InvalidId,
					MessageDeliveryStatus2.Error,
					null -> {
						Timber.e("onMessageLongClick_MessageDeliveryStatus: $status")
					}
				}
			}, ErrorLogConsumer1)
			.autoDispose()
		return true
	}

	fun clearEditState() {
		loadChatName()
	}

	/**
	 * Enters edit mode, dropping any reply, before the draft lookup, so getDraftType already
	 * reports an edit draft if the screen pauses meanwhile. The draft value and the given text
	 * both go to the edit panel.
	 */
	fun onEditMessage2(selectedItem: Long, text: String) {
		switchToEditMode()

		interactor.observeDraft(selectedItem)
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ value ->
				view.showEditPanel(value, text)
			}, ErrorReporter)
			.autoDispose()
	}

	/**
	 * Maps the file's content state (stored in the author field) to one interactor call. Available
	 * opens the file. Download error, canceled and not-yet-downloaded start a download.
	 * Downloading calls selectChat, pending upload calls pinChat, uploading calls deleteChat, and
	 * deleted shows a notice. Each completable runs on io and shows no result.
	 */
	override fun onMediaClick(fileMessage: FileMessage) {
		when (fileMessage.author) {
			MessageContentState.MessageContentAvailable -> openMessageFile(fileMessage.messageId)
			MessageContentState.MessageContentDownloadError,
			MessageContentState.MessageContentCanceled,
			MessageContentState.MessageContentAvailableForDownload -> {
				val completable = interactor.startDownloading(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			MessageContentState.MessageContentAbsent -> view.showAttachmentDeleted()
			MessageContentState.MessageContentDownloading -> {
				val completable = interactor.selectChat(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			MessageContentState.MessageContentAvailableForUpload -> {
				val completable = interactor.pinChat(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			MessageContentState.MessageContentUploading -> {
				val completable = interactor.deleteChat(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			null -> Timber.e("Wrong MessageContentState: ${fileMessage.author}!")
		}
	}

	/**
	 * Starts two things side by side: a coroutine on IO awaits the interactor for this id, while
	 * the Rx stream loads messages around it for ChatListConsumer5. Which one finishes first is
	 * not fixed.
	 */
	override fun viewInChat(messageId: Long) {
		launch(Dispatchers.IO) {
			interactor.awaitResult(mutableListOf(messageId))
		}.addJob()
		interactor.observeMessagesFor(messageId)
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(ChatListConsumer5(view), ErrorLogConsumer29)
			.autoDispose()
	}

	/**
	 * Switches to reply mode first, which leaves edit mode and clears the input, then loads the
	 * message preview for the reply panel through ChatMessageConsumer.
	 */
	fun onReplyClick(selectedItem: Long) {
		switchToReplyMode()
		interactor.observeAvatar(selectedItem)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(ChatMessageConsumer(view), ErrorLogConsumer22)
			.autoDispose()
	}

	/**
	 * Passes the status to the network indicator. It is used both by the online-status stream and
	 * by loadUnreadState on resume.
	 */
	fun showReplyPreview(status: OnlineStatus2) {
		view.showNetworkStatus(status)
	}

	/**
	 * Teardown order on pause: disable the interactor, drop temporary alerts, stop the unread
	 * stream, reset the sticker panel, stop the proximity readings, release the wake lock if held,
	 * then save the draft for the current mode.
	 */
	override fun onViewPaused() {
		interactor.setEnabled(false)
		notificationProvider.removeAllTemporaryAlerts()
		attachmentSubscription?.dispose()
		messageListState.reset()
		audioLevelSubscription?.dispose()
		// The isHeld guard matters because releasing a reference-counted wake lock that is not
		// held throws.
		if (proximityWakeLock.isHeld) {
			proximityWakeLock.release()
		}
		saveDraft2()
	}

	fun reloadChatThumbnail() {
		loadChatThumbnail()
	}

    /**
     * Same state-to-action table as onMediaClick, for image messages. States not listed fall into
     * the empty else branch and do nothing.
     */
    override fun onLinkClick(imageMessage: ImageMessage) {
        when (imageMessage.author) {
            null -> Timber.e("Wrong MessageContentState: ${imageMessage.author}!")
            MessageContentState.MessageContentUploading -> interactor
                .deleteChat(imageMessage.messageId)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.MessageContentAvailableForUpload -> interactor
                .pinChat(imageMessage.messageId)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.MessageContentAvailableForDownload,
            MessageContentState.MessageContentDownloadError,
            MessageContentState.MessageContentCanceled -> interactor
                .startDownloading(imageMessage.messageId)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.MessageContentDownloading -> interactor
                .selectChat(imageMessage.messageId)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
                .autoDispose()
            MessageContentState.MessageContentAvailable -> openMessageFile(imageMessage.messageId)
            MessageContentState.MessageContentAbsent -> view.showAttachmentDeleted()
            else -> {
            }
        }
    }

    /**
     * The UI is reset only after onEditCancel completes: isReplyPressed is cleared, the edit panel
     * is hidden and the input is emptied. Errors are only logged.
     */
    override fun cancelEdit() {
        interactor
            .onEditCancel()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeCompletable({
                isReplyPressed = false
                view.hideEditPanel()
                view.clearInput()
            }, Timber::e)
            .autoDispose()
    }

    /**
     * The stickers button shows only when checked is true and interactor.hasMore() returns true;
     * every other combination hides it.
     */
    override fun setInputIdle(checked: Boolean) {
        if (interactor.hasMore() && checked) {
            view.showStickersButton()
        } else {
            view.hideStickersButton()
        }
    }

    /**
     * Touch-down on the voice button. It resets the panel and records where and when the press
     * began. Recording starts only after delaySubscription of 300 ms, so a quick tap that lifts
     * earlier never starts it. Because doOnSubscribe sits above the delay, the vibration also
     * fires only once the 300 ms have passed.
     */
    fun onVoiceRecDown() {
        voiceManager.reset()
        startX = view.getVoiceButtonX()
        startTime = System.currentTimeMillis()
        view.onVoiceRecordingStarted()

        // The previous recording subscription must be disposed before being replaced, or an
        // earlier delayed start could still fire.
        voiceRecordDisposable.dispose()
        voiceRecordDisposable = voiceRecorder
            .download(newVoiceRecorderBuilder(), interactor.getChatId())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { interactor.runVibrate() }
            .delaySubscription(300L, TimeUnit.MILLISECONDS)
            .subscribe(LongValueConsumer(view), Timber::e)
    }

    /**
     * The offset is rawX minus half the input width, and the threshold is the button width divided
     * by 0.75. Example: input 1000 px, button 120 px, so the threshold is 160. At rawX 600 the
     * offset is 100 < 160, so onResumeView runs; at rawX 700 the offset is 200, so onPauseView
     * runs.
     */
    fun onVoiceRecTouch(event: MotionEvent) {
        val screenWidth = view.getInputWidth()
        val width = view.getVoiceButtonWidth()
        touchStartX = event.rawX - screenWidth / 2

        if (touchStartX < width / 0.75f) {
            onResumeView()
        } else {
            onPauseView()
        }

        view.moveVoiceRecordButton(touchStartX, width)
    }

    /**
     * After the chat's messages are cleared, it resets the panel and shows an empty list directly
     * instead of reloading.
     */
    override fun clearHistory() {
        interactor
            .clearMessages(interactor.getChatId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    voiceManager.reset()
                    view.showMessages(LinkedList())
                },
                Timber::e
            )
            .autoDispose()
    }

    /**
     * Stops paging, replaces the previous search step, and asks for the next match. A position
     * other than -1 is scrolled to, highlighted and shown in the result bar; -1 reloads the list
     * around the result through initMessagesForSearch2.
     */
    override fun searchUp() {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        stateDisposable?.dispose()

        stateDisposable = interactor.observeCountAndItem()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showInitProgress() }
            .doOnError { view.hideInitProgress() }
            .subscribe({ (number, selectedAlbum) ->
                if (number != -1) {
                    view.scrollToPosition(number)
                    view.highlightMessage(number)
                    view.showSearchResult(selectedAlbum!!)
                    view.hideInitProgress()
                } else {
                    initMessagesForSearch2()
                }
            }, Timber::e)
    }

    /**
     * Finger lifted. The view moves the button back to startX, the recorder is stopped or started
     * according to isPaused, and the recording subscription is disposed, which also cancels a
     * start still waiting on its 300 ms delay. A release soon after lastClickTime shows the
     * keep-holding hint.
     */
    fun restoreVoiceState() {
        view.onVoiceRecordingStopped(startX)
        if (isPaused) voiceRecorder.stop() else voiceRecorder.start()
        voiceRecordDisposable.dispose()
        onDoubleClickDetected()
    }

    override fun exitSelectionMode() {
        view.exitSelectionMode()
    }

    /**
     * Loads the preview of pack i. The position in the result tells the view which tab to fill.
     */
    override fun loadStickerPreview(i: Int) {
        audioPlayer
            .getPackPreview(i)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (position, assetJson) ->
                    view.setStickerTabPreview(position, assetJson)
                },
                Timber::e
            )
            .autoDispose()
    }

    /**
     * Decrypts the file, reporting each emission's progress. lastElement keeps only the final
     * emission, whose result is cast to File, exported to a uri and offered to the external
     * chooser. If the stream emits nothing, lastElement is empty and nothing opens. On error the
     * progress dialogs are dismissed.
     */
    override fun openFileWithExternalView(messageId: Long) {
        interactor
            .observeFile(messageId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result -> view.updateDecryptionProgress(result.progress.toInt()) }
            .lastElement()
            .observeOn(Schedulers.single())
            .flatMap { temp -> interactor.exportFile(temp.result as File).toMaybe() }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showDecryptionProgress(true) }
            .doOnError { view.dismissProgressDialogs() }
            .subscribe(
                { result ->
                    view.showDecryptionProgress(false)
                    view.openWith(result)
                },
                Timber::e
            )
            .addTo(ioFilesDisposables)
    }

    override fun openMessageFile(messageId: Long) {
        downloadAndShowFile(messageId)
    }

    override fun onChatClick(messageId: Long) {
        view.openProfile(messageId)
    }

    /**
     * Hides the input while searching and shows it again when search mode ends.
     */
    override fun setSearchMode(refreshing: Boolean) {
        searchMode = refreshing
        view.setInputHidden(refreshing)
    }

    fun navigateBack() {
        isPendingAction = false
    }

    /**
     * Stores the input as a draft of the type from getDraftType, so showDraft2 can restore a
     * pending reply or edit on the next resume.
     */
    fun saveDraft2() {
        interactor
            .saveDraft(interactor.getChatId(), getDraftType())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeCompletable()
            .autoDispose()
    }

    /**
     * Web page click. It cancels any earlier link lookup, logs the analytics event, then opens the
     * original url, opens CyriMex with the processed url, or only logs an internal url.
     */
    override fun onMediaDownload(webPageMessage: WebPageMessage) {
        linkClickedDisposable.clear()
        trackBubbleClick(webPageMessage)
        interactor
            .processUrl(webPageMessage.messageId)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { urlInfo ->
                    when (urlInfo.type) {
                        ProcessUrlType.ORIGINAL_URL -> view.openUrl(webPageMessage.url)
                        ProcessUrlType.IV_URL -> {
                            view.openCyriMex(
                                CyriMexData(
                                    processUrl = urlInfo.processUrl,
                                    url = webPageMessage.url,
                                    messageId = webPageMessage.messageId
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

    /**
     * Remembers the id for saveSelectedMessages, which falls back to lastMessageId when
     * selectedIds is null, then asks for the storage permission used for saving.
     */
    fun playItem(messageId: Long) {
        lastMessageId = messageId
        view.requestStorageForSaveAll()
    }

    /**
     * Jumps to a replied-to message. A non-negative positionReplyId means the message is already
     * loaded, so it is passed on with a null list. Otherwise local messages are set and a position
     * comes back with the new list. Both branches need position > 0, so position 0 does nothing.
     * Example: (5, null) scrolls to and highlights row 5; (5, list) inserts, then shows the list.
     */
    override fun onRangeChanged(replyId: Long, messageId: Long) {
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
                            view.scrollToPosition(position)
                            view.highlightMessage(position)
                        }
                        position > 0 && messages != null -> {
                            interactor.setRelatedMessageIdFromReply(messageId)
                            view.scrollAfterInsert(position, true)
                            view.showMessages(messages)
                        }
                    }
                },
                Timber::e
            )
            .autoDispose()
    }

    /**
     * Runs once the download storage permission is granted. It saves either the single
     * lastMessageId or every selected id; in the batch case it also leaves selection mode and
     * clears selectedIds.
     */
    fun flushPendingDeletes() {
        isSavePending = false
        val ids = selectedIds
        if (ids == null) {
            saveToDownload2(lastMessageId)
        } else {
            ids.forEach(::saveToDownload2)
            view.exitSelectionMode()
            selectedIds = null
        }
    }

    override fun onTextTooLong(text: String) {
        view.showLargeTextDialog(text)
    }

    /**
     * Hands the message to messageRelay, so the interactor reset runs on io and not on the thread
     * that reports scrolling.
     */
    override fun onFirstVisibleMessage(message: Message2) {
        messageRelay.onNext(message)
    }

    /**
     * Mini-bubble tap. It drops earlier link lookups, logs the analytics event, and resolves the
     * bubble's join url through clickLink like any other link.
     */
    override fun onFileClick(message: MiniBubbleMessage) {
        linkClickedDisposable.clear()
        trackMiniBubbleClick(message)
        clickLink(message.joinUrl, message.messageId)
    }

    /**
     * With the trampoline scheduler the call is subscribed on the calling thread. A failure first
     * shows not_saved through doOnError and is then logged by Timber::e.
     */
    override fun saveToDownload2(messageId: Long) {
        val subscribe = interactor.deleteMessage(messageId)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { view.showToast(interactor.getString(R.string.not_saved)) }
            .subscribe({
                // The confirmation is shown once per batch of saved files
                if (!copyPending) {
                    view.showToast(interactor.getString(R.string.save_to_download))
                    copyPending = true
                }
            }, Timber::e)
        trackDisposable(subscribe)
    }

    /**
     * Remembers the id for flushPendingDeletes, then asks for the download storage permission.
     */
    override fun selectItem(messageId: Long) {
        lastMessageId = messageId
        view.requestStorageForDownload()
    }

    /**
     * Only the first selected id is edited; an empty list only logs. Since firstOrNull is already
     * known to be non-null here, the -1 fallback is not reached.
     */
    override fun editSelected(selectedItems: MutableList<Long>) {
        if (selectedItems.firstOrNull() != null) {
            val messageId = selectedItems.firstOrNull()
            startEditing(messageId ?: -1)
            view.exitSelectionMode()
            isEditMode = false
            return
        }
        Timber.e("onEditMessageClick_selectedItem is null")
    }

    override fun showDialog() {
        view.showAttachmentOptions()
    }

    /**
     * Gallery counterpart of flushPendingDeletes. It saves lastMessageId alone when nothing is
     * selected; otherwise it saves every selected id, leaves selection mode and clears the
     * selection.
     */
    fun saveSelectedMessages() {
        isActionMode = false
        if (selectedIds == null) {
            saveToGallery(lastMessageId)
            return
        }
        selectedIds?.forEach { id -> saveToGallery(id) }
        view.exitSelectionMode()
        selectedIds = null
    }

    /**
     * For link-preview messages, the preview status is fetched and the row is refreshed only on
     * Ok; the error results are logged. Mini bubbles push their id into messageIdSubject, and
     * other types do nothing.
     */
    override fun onMessageReply(item: Message2) {
        when (item.contentType) {
            MessageContentType.TextWithPreview -> {
                val subscribe = interactor.observeStatus(item.messageId)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (first, second) ->
                        when (first) {
                            WebPageResult.Ok -> view.notifyMessageChanged(second)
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

    /**
     * isValidChatName is checked first: a match opens the image viewer with the path. Otherwise a
     * path that passes isValidName is encrypted and sent as an image. If neither passes, nothing
     * happens.
     */
    override fun attachMedia(uriString: String) {
        when {
            interactor.isValidChatName(uriString) -> {
                view.openImageViewerByPath(uriString)
            }
            interactor.isValidName(uriString) -> {
                sendMedialFile(uriString)
            }
        }
    }

    /**
     * The core streams (account flag, signals, first load, recording setup) start only while
     * ApiManager reports the core alive; the button visibility is set either way. With no network
     * and isWorking false, the send button is shown but disabled. initCommentBindPublish runs on
     * every call.
     */
    override fun loadChat() {
        if (ApiManager.areCoreAlive()) {
            loadAccountSubscription()
            connectSignals()
            loadInitialMessages2()
            view.setUpVoiceRecording()
        }
        when {
            interactor.hasNetwork() -> view.showStickersButton()
            else -> view.hideStickersButton()
        }
        when {
            interactor.isWorking() -> view.showVoiceRecordButton()
            else -> view.hideVoiceRecordButton()
        }
        when {
            !interactor.hasNetwork() && !interactor.isWorking() -> {
                view.showSendButton()
                view.disableSendButton()
            }
        }
        initCommentBindPublish()
    }

    /**
     * Hides the grid only when switchMode(false) reports success; a false result changes nothing.
     */
    override fun unmute() {
        val subscribe = interactor.switchMode(false)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result) view.setGridVisible(false)
            }, Timber::e)
        trackDisposable(subscribe)
    }

    /**
     * Same shape as saveToDownload2: it calls interactor.leaveChat for the id, shows not_saved on
     * error, and shows the gallery confirmation once while copyPending is false.
     */
    override fun saveToGallery(messageId: Long) {
        val subscribe = interactor.leaveChat(messageId)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { view.showToast(interactor.getString(R.string.not_saved)) }
            .subscribe({
                // The confirmation is shown once per batch of saved files
                if (!copyPending) {
                    view.showToast(interactor.getString(R.string.save_to_gallery))
                    copyPending = true
                }
            }, Timber::e)
        trackDisposable(subscribe)
    }

    override fun onLastVisibleMessage(item: Message2) {
        view.showDateHeader(dateTimeUtils.formatDate(item.chatId))
    }

    override fun onContactSelected() {
        view.openContactPicker(interactor.getChatId())
    }

    override fun onSeekTo(progress: Float, time: Long) {
        voiceManager.animateScroll(progress, time)
    }

    /**
     * Opens the menu for a message. The delivery status decides first: Uploading only logs, while
     * Error, InvalidId or null offer the retry actions. In selection mode a normal status toggles
     * selection; otherwise direction and content type pick the menu. Incoming and outgoing mostly
     * differ in whether delete is offered; for example Text shows showMessageActions when incoming
     * and showMessageActionsWithDelete when outgoing.
     */
    override fun onMessageDelete(item: Message2) {
        val subscribe = interactor.observeDeliveryStatus(item.messageId)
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
                            isEditModeOn() -> changeSelection(item)
                            else -> when (item.status) {
                                MessageDirection.Incoming -> when (item.contentType) {
                                    MessageContentType.Text -> view.showMessageActions(item)
                                    MessageContentType.Voice -> view.showInfoDeleteActions(item.messageId)
                                    MessageContentType.Image -> initImageMessageMenu(item)
                                    MessageContentType.MiniBubble -> view.showMessageActions(item)
                                    MessageContentType.Sticker -> view.showInfoActions(item.messageId)
                                    MessageContentType.Attachment -> initAttachmentMessageMenu(item)
                                    MessageContentType.Contact -> view.showCopyInfoActionsForReceived(item.messageId)
                                    MessageContentType.TextWithPreview -> view.showMediaActions(item)
                                    MessageContentType.Backup,
                                    null -> Timber.e("Wrong MessageMimeType ${item.contentType}")
                                    MessageContentType.ServiceMessage ->
                                        Timber.d("Message type incoming message mime type ServiceMessage")
                                    MessageContentType.Unknown -> Timber.e("UnknownItem MessageType")
                                    MessageContentType.Removed -> Timber.d("MessageType Removed")
                                }
                                MessageDirection.Outgoing -> when (item.contentType) {
                                    MessageContentType.Text -> view.showMessageActionsWithDelete(item)
                                    MessageContentType.Voice -> view.showInfoDeleteActions(item.messageId)
                                    MessageContentType.Attachment -> initAttachmentMessageMenu(item)
                                    MessageContentType.Image -> initImageMessageMenu(item)
                                    MessageContentType.MiniBubble -> view.showMessageActionsWithDelete(item)
                                    MessageContentType.Sticker -> view.showInfoDeleteActions(item.messageId)
                                    MessageContentType.Contact -> view.showCopyInfoDeleteActions(item.messageId)
                                    MessageContentType.TextWithPreview -> view.showMediaActionsWithDelete(item)
                                    MessageContentType.ServiceMessage -> view.showDeleteActions(item.messageId)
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
                        view.showRetryDeleteActions(item.messageId)
                    }
                }
            }, Timber::e)
        trackDisposable(subscribe)
    }

    /**
     * Acquired without a timeout, with the lint warnings suppressed. The isHeld check stops a
     * second acquire, which matters because a reference-counted lock needs one release per
     * acquire.
     */
    @SuppressLint("WakelockTimeout", "InvalidWakeLockTag")
    fun acquireWakeLock() {
        if (!proximityWakeLock.isHeld) proximityWakeLock.acquire()
    }

    /**
     * Also reached through retrySending. If the interactor is active, a coroutine on IO runs
     * DeleteMessageCoroutine while the Rx call deletes the message from this chat and passes the
     * returned list to ContentListConsumer; the two run side by side.
     */
    override fun onMessageDeleteClick(messageId: Long) {
        if (!interactor.isActive) {
            view.showNotAvailable()
            return
        }

        launch(exceptionHandler) {
            withContext(Dispatchers.IO, DeleteMessageCoroutine(this@ChatPresenter, messageId))
        }.addJob()

        val messages = interactor.deleteMessagesAndGetMessages(interactor.getChatId(), mutableListOf(messageId))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContentListConsumer(view), Timber::e)

        messages.autoDispose()
    }

    override fun sendEditedImage(uriString: String) {
        sendMedialFile(uriString)
    }

    /**
     * Releases the proximity wake lock only if it is held; onViewResumed calls this when the
     * reading is not left < right.
     */
    fun pickMessage() {
        if (proximityWakeLock.isHeld) {
            proximityWakeLock.release()
        }
    }

    override fun setChatId(item: Long) {
        interactor.setChatId(item)
    }

    override fun shareAttachments() {
        handleSharedFiles()
    }

    /**
     * Lets the screen turn off, runs the base teardown, disposes the per-chat subscriptions, and
     * then resets the cached message id on io.
     */
    override fun onViewDestroyed() {
        view.allowScreenOff()
        super.onViewDestroyed()
        disposeChatSubscriptions()
        val resetCompletable = interactor.resetCashMessageId()
            .subscribeOn(Schedulers.io())
        resetCompletable.subscribeCompletable().autoDispose()
    }

    override fun saveAllMedia() {
        saveSelectedMessages()
    }

    override fun downloadAttachments() {
        flushPendingDeletes()
    }

    /**
     * Sends the contact to the current chat on io. When the interactor is inactive, only the
     * not-available notice is shown.
     */
    fun sendContactMessage2(contactId: Long) {
        if (!interactor.isActive) {
            view.showNotAvailable()
            return
        }

        interactor.sendContactMessage(interactor.getChatId(), contactId)
            .subscribeOn(Schedulers.io())
            .subscribeCompletable()
            .autoDispose()
    }

    /**
     * Takes a copy of the ids before the view leaves selection mode. It then deletes along two
     * paths side by side: awaitResult in a coroutine, and deleteMessagesAndGetMessages, whose new
     * list goes to MessageListConsumer2.
     */
    override fun onDeleteClick(selectedItems: List<Long>) {
        val idsToDelete = selectedItems.toMutableList()

        view.exitSelectionMode()
        view.updateSelection()
        launch(Dispatchers.IO) { interactor.awaitResult(idsToDelete) }.addJob()

        val messages = interactor.deleteMessagesAndGetMessages(interactor.getChatId(), idsToDelete)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MessageListConsumer2(view), Timber::e)

        messages.autoDispose()
    }

    override fun disableActions() {
        handleSharedFile2()
    }

    /**
     * Sends the analytics event on io and stores the subscription in disposables3, so
     * onMentionClick and teardown can cancel it.
     */
    fun trackBubbleClick(message: WebPageMessage) {
        interactor.addAnalyticsEventClickInfoBubble(message)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables3)
    }

    /**
     * In reply mode, isReplying is cleared before the call and the files go as a reply; the reply
     * panel is hidden on completion. Otherwise they are sent to the current chat by id.
     */
    fun sendFileMessages(files: List<ContainerFile>) {
        if (!interactor.isActive) {
            view.showNotAvailable()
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

    override fun capturePhoto() {
        view.launchCamera(interactor.cameraUri)
    }

    override fun onActionModeClosed() {
        isEditMode = false
        interactor.reset()
    }

    /**
     * Trims leading and trailing characters up to ' ', which covers spaces and control characters,
     * and the interactor reports whether the text is empty. With both the voice and sticker
     * toggles off, the send button stays and is only disabled or enabled. Otherwise it is hidden
     * when empty and shown when not, and with voice on the record button takes its place. Example:
     * voice on, empty text → record button shown, send button hidden.
     */
    override fun onInputChanged(message: String) {
        val disposable = interactor.changeMessage(message.trim { it <= ' ' })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isEmpty ->
                if (isEmpty) {
                    if (interactor.featureToggleVoiceMessage()) {
                        view.showVoiceRecordButton()
                    }

                    if (!interactor.featureToggleVoiceMessage() && !interactor.featureToggleStickers()) {
                        view.disableSendButton()
                    } else {
                        view.hideSendButton()
                    }
                } else {
                    if (interactor.featureToggleVoiceMessage()) {
                        view.hideVoiceRecordButton()
                    }

                    if (!interactor.featureToggleVoiceMessage() && !interactor.featureToggleStickers()) {
                        view.enableSendButton()
                    } else {
                        view.showSendButton()
                    }
                }
            }, Timber::e)

        disposable.autoDispose()
    }

    /**
     * Stores the batch for saveSelectedMessages, then asks for the storage permission used for
     * saving.
     */
    override fun saveSelectedToGallery(selectedItems: List<Long>) {
        selectedIds = selectedItems
        view.requestStorageForSaveAll()
    }

    /**
     * Sends the analytics event on io and stores the subscription in disposables3, like
     * trackBubbleClick.
     */
    fun trackMiniBubbleClick(message: MiniBubbleMessage) {
        interactor.addAnalyticsEventClickMiniBubble(message)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables3)
    }

    /**
     * Same decrypt, lastElement and export chain as openFileWithExternalView, but with the in-app
     * viewer's progress and subscribed on io; the exported uri opens in a viewer chosen by file
     * type.
     */
    fun downloadAndShowFile(messageId: Long) {
        ioFilesDisposables.add(
            interactor.observeFile(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { progressOrResult -> view.updateViewerOpenProgress(progressOrResult.progress.toInt()) }
                .lastElement()
                .observeOn(Schedulers.single())
                .flatMap { progressOrResult ->
                    interactor.exportFile(progressOrResult.result as File)
                        .toMaybe()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showViewerOpenProgress(true) }
                .doOnError { view.dismissProgressDialogs() }
                .subscribe({ uri ->
                    view.showViewerOpenProgress(false)
                    openFileByType(uri)
                }, Timber::e)
        )
    }

    override fun inflateMenu() {
        view.setUpActionMode()
    }

    /**
     * Callers pass the chat id, so every notification of this chat is cancelled.
     */
    fun cancelChatNotifications(messageId: Long) {
        notificationProvider.cancelChatById(messageId)
    }

    /**
     * In reply mode only files[0] goes as the reply image and the reply state is hidden on
     * completion. Otherwise the whole list goes to the current chat.
     */
    fun sendImageMessages(files: List<ContainerFile>) {
        if (!interactor.isActive) {
            view.showNotAvailable()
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

    /**
     * Mirror of searchUp that uses observeNewCount and scrollToMessage instead of
     * observeCountAndItem and scrollToPosition.
     */
    override fun searchDown() {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        stateDisposable?.dispose()

        stateDisposable = interactor.observeNewCount()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showInitProgress() }
            .doOnError { view.hideInitProgress() }
            .subscribe({ state ->
                val brightness = state.first
                val message = state.second

                // -1 means no position was found, so a search is started instead
                if (brightness != -1) {
                    view.scrollToMessage(brightness)
                    view.highlightMessage(brightness)
                    view.showSearchResult(message!!)
                    view.hideInitProgress()
                } else {
                    initMessagesForSearch2()
                }
            }, Timber::e)
    }

    /**
     * Same state table as shareItem, but available content opens in the in-app viewer through
     * openMessageFile.
     */
    fun onMessageOpen(messageId: Long) {
        val disposable = interactor.observeUser(messageId)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                when (state) {
                    MessageContentState.MessageContentUploading -> view.showWaitToast()
                    MessageContentState.MessageContentAvailableForDownload ->
                        view.showDownloadBeforeOpen()
                    MessageContentState.MessageContentDownloading -> view.showPleaseWait()
                    MessageContentState.MessageContentAvailableForUpload,
                    MessageContentState.MessageContentAvailable ->
                        openMessageFile(messageId)
                    MessageContentState.MessageContentAbsent -> view.showAttachmentDeleted()
                    else -> Timber.d("onMessageOpenClick_MessageContentState: $state")
                }
            }, Timber::e)

        disposable.autoDispose()
    }

    /**
     * Returns true on every path, so the touch stays with the voice button. An inactive interactor
     * only shows the notice, and multi-finger events are ignored. Both offsets are zeroed before
     * dispatch, so DOWN and UP never see the previous move's values.
     */
    override fun onVoiceTouch(event: MotionEvent): Boolean {
        if (!interactor.isActive) {
            view.showNotAvailable()
            return true
        }

        if (event.pointerCount > 1) {
            return true
        }

        touchStartY = 0f
        touchStartX = 0f

        when (event.action) {
            MotionEvent.ACTION_DOWN -> onVoiceRecDown()
            MotionEvent.ACTION_UP -> restoreVoiceState()
            MotionEvent.ACTION_MOVE -> onVoiceRecTouch(event)
        }

        return true
    }

    /**
     * Coroutine on the presenter's scope. On the first selection it sets up action mode, then
     * flags selection mode. If ChangeSelectionCheck returns true on IO, the max_select_message
     * toast is shown and nothing is toggled. Otherwise the message is toggled,
     * ChangeSelectionQuery decides whether the view adds or removes it, and selection mode ends
     * once the interactor's size reaches 0. Finally, the delete item shows only if
     * ChangeSelectionLoader returns a non-empty result.
     */
    fun changeSelection(message: Message2) {
        launch(exceptionHandler) {
            if (!isEditModeOn()) {
                view.setUpActionMode()
            }
            setSelectionChanging(true)
            if (withContext(Dispatchers.IO, ChangeSelectionCheck(this@ChatPresenter, message))) {
                view.showToast(interactor.getString(R.string.max_select_message))
            } else {
                withContext(Dispatchers.IO, ChangeSelectionSelect(this@ChatPresenter, message))
                if (withContext(Dispatchers.IO, ChangeSelectionQuery(this@ChatPresenter, message))) {
                    view.addSelectedMessage(message.messageId)
                } else {
                    view.removeSelectedMessage(message.messageId)
                }
                view.hideLoading()
                if (interactor.getSize() == 0) {
                    view.updateSelection()
                    setSelectionChanging(false)
                }
            }
            if (withContext(Dispatchers.IO, ChangeSelectionLoader(this@ChatPresenter)).isNotEmpty()) {
                view.showDeleteMenuItem()
            } else {
                view.hideDeleteMenuItem()
            }
        }.addJob()
    }

    /**
     * Encrypts the file with progress and sends the resulting containers as image messages;
     * interactor.isKnownUrl is then called with the filename.
     */
    fun sendMedialFile(filename: String) {
        view.showEncryptionProgress(true)
        interactor.observeContactInfo(mutableListOf(filename))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { view.showEncryptionProgress(false) }
                .doOnComplete { view.showEncryptionProgress(false) }
                .subscribe({ result ->
                    if (result.result == null) {
                        view.updateEncryptionProgress(result.progress.toInt())
                    } else {
                        sendImageMessages(result.result as MutableList<ContainerFile>)
                        interactor.isKnownUrl(filename)
                    }
                }, Timber::e).addTo(ioFilesDisposables)
    }

    /**
     * A tap on the input closes an open sticker board with repeatAudio true; with the board closed
     * it does nothing.
     */
    override fun onInputClicked() {
        if (isPendingSend) {
            applyVoiceState(true)
        }
    }

    /**
     * The type comes from the uri's last path segment; a uri without one returns without opening
     * anything. AUDIO and VIDEO share the media viewer, and UNKNOWN falls back to the external
     * chooser.
     */
    fun openFileByType(fileUri: Uri) {
        val filename = fileUri.lastPathSegment ?: return
        when (FileTypeDetector.getFileType(filename)) {
            MediaType.IMAGE -> view.openImageViewer(fileUri)
            MediaType.AUDIO -> view.openMediaViewer(fileUri)
            MediaType.VIDEO -> view.openMediaViewer(fileUri)
            MediaType.PDF -> view.openPdf(fileUri)
            MediaType.TEXT -> view.openTextViewer(fileUri)
            MediaType.UNKNOWN -> view.openWith(fileUri)
        }
    }

    /**
     * Three exclusive paths. An inactive interactor only shows the notice. In reply mode,
     * createChat runs with the file, then the reply panel is hidden and the input cleared.
     * Otherwise renameChat runs with the chat id and the file, then the input is cleared.
     */
    fun sendVoiceMessage(voiceFilename: String) {
        if (!interactor.isActive) {
            view.showNotAvailable()
        } else if (isReplying) {
            isReplying = false
            interactor.createChat(voiceFilename)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeCompletable({
                        view.hideReplyPanel()
                        view.clearInput()
                    }).autoDispose()
        } else {
            interactor.renameChat(interactor.getChatId(), voiceFilename)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeCompletable(ClearInputAction(view)).autoDispose()
        }
    }

    override fun replyToMessage(messageId: Long) {
        onReplyClick(messageId)
    }

    /**
     * Called once a large-text send or a shared-file batch completes; runs interactor.joinSelf on
     * the single scheduler.
     */
    fun clearTempFiles() {
        interactor.joinSelf()
                .subscribeOn(Schedulers.single())
                .subscribeCompletable()
    }

    /**
     * Writes the selection flag that isEditModeOn reads.
     */
    fun setSelectionChanging(changing: Boolean) {
        isEditMode = changing
    }

    /**
     * The type is read from the first selected id only, while MimeTypeShareConsumer receives the
     * whole list; an empty list does nothing.
     */
    override fun shareSelected(selectedItems: MutableList<Long>) {
        if (selectedItems.size > 0) {
            interactor.observeContentType(selectedItems[0])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MimeTypeShareConsumer(this, selectedItems), Timber::e).autoDispose()
        }
    }

    /**
     * Single-message copy: the copied toast appears only when interactor.isEmptyText returns true
     * for the result.
     */
    override fun copyMessage(messageId: Long) {
        interactor.observeAlias(true, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    if (interactor.isEmptyText(message)) {
                        view.showCopied()
                    }
                }, Timber::e).autoDispose()
    }

    /**
     * Original urls open as they are, and IV urls open CyriMex with the processed url. Internal
     * urls carry a join request: OK or ALREADY_MEMBER open the channel or group chat by type, and
     * any other type hides everything. Invalid and unknown results hide everything, and a network
     * error calls releasePlayer. A null join request does nothing.
     */
    fun clickLink(url: String, messageId: Long) {
        interactor.observeUrl(url)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ processedUrl ->
                    when (processedUrl.type) {
                        UrlType.ORIGINAL_URL -> view.openUrl(url)
                        UrlType.IV_URL -> view.openCyriMex(CyriMexData(url = url, processUrl = processedUrl.processUrl, messageId = messageId))
                        UrlType.INTERNAL_URL -> processedUrl.requestJoinChat?.let { joinChat ->
                            when (joinChat.result) {
                                JoinChatResult.OK, JoinChatResult.ALREADY_MEMBER -> {
                                    when (joinChat.chatType) {
                                        CoreChatType.Channel -> view.openChannelChat(joinChat.chatId)
                                        CoreChatType.Group -> view.openGroupChat(joinChat.chatId)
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

    /**
     * Registered at the end of connectSignals. Any success from getLatestId sends the user to the
     * main screen.
     */
    fun setChatClosedAndDeleted() {
        interactor.getLatestId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.openMainScreen()
                }, Timber::e).autoDispose()
    }


    /**
     * clear rather than dispose, so file jobs started after the cancel can still be added.
     */
    override fun cancelOperation() {
        ioFilesDisposables.clear()
    }

    /**
     * An empty match list shows the empty result at once. Otherwise a found position is scrolled
     * to and highlighted, and -1 reloads the list through initMessagesForSearch2. searchMode turns
     * true on every result, so later id updates keep the result bar current.
     */
    override fun search(searchText: String) {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        searchDisposable.clear()
        interactor.observeVisible(searchText)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showInitProgress() }
                .doOnError { view.hideInitProgress() }
                .subscribe({ (position, searchMessage) ->
                    searchMode = true
                    if (searchMessage.messages.isEmpty()) {
                        view.showSearchResult(searchMessage)
                        view.hideInitProgress()
                    } else {
                        if (position != -1) {
                            view.scrollToMessage(position)
                            view.highlightMessage(position)
                            view.showSearchResult(searchMessage)
                            view.hideInitProgress()
                        } else initMessagesForSearch2()
                    }
                }, Timber::e).addTo(searchDisposable)
    }

    // Subscribes the presenter to the interactor's message, history, avatar, name and contact streams.
    open fun connectSignals() {
        // Starts collecting the account event flow before any of the streams below are wired.
        signalAccountSubscriptionChanged()

        // New messages. Outgoing ones, from here or another device, hide the unread badge. Each
        // emission then re-reads the whole list with observeFavorites through concatMap, so
        // reloads finish in order, and setOnline(false) is called before the list reaches
        // HistoryListConsumer.
        interactor.observeLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { message ->
                    if (message.status == MessageDirection.Outgoing || message.status == MessageDirection.MyOutgoingMessageFromAnotherDevice) {
                        view.hideUnreadBadge()
                    }
                }
                .observeOn(Schedulers.single())
                .concatMap {
                    interactor.observeFavorites()
                }
                .doOnNext {
                    interactor.setOnline(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HistoryListConsumer(view), ErrorLogConsumer4)
                .autoDispose()

        // Message and last-message updates each reload the full list in order, for
        // ChatListConsumer2 and ChatListConsumer1.
        interactor.observeMessage()
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .concatMap {
                    interactor.observeFavorites()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatListConsumer2(view), ErrorLogConsumer12)
                .autoDispose()

        interactor.observeLastMessage()
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .concatMap {
                    interactor.observeFavorites()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatListConsumer1(view), ErrorLogConsumer10)
                .autoDispose()

        // Chat delete results from other flows are routed to handleDeleteResult.
        interactor.observeUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleDeleteResult(it.result)
                }, ErrorLogConsumer18).autoDispose()

        interactor.observeAllHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatListConsumer4(view), ErrorLogConsumer24)
                .autoDispose()

        // Id updates refresh the search bar on the main thread when searchMode is on. Emissions
        // are then dropped while leaving the screen, and otherwise the list is reloaded for
        // MessagesListConsumer.
        interactor.observeAllIds()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { ids ->
                    if (searchMode) {
                        view.showSearchResult(interactor.getSearchResult(ids))
                    }
                }
                .observeOn(Schedulers.io())
                .filter {
                    !isBackPressed
                }
                .concatMap { interactor.observeFavorites() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessagesListConsumer(view), LoadErrorLogger)
                .autoDispose()

        interactor.observeAllMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AttachmentListConsumer(view), ErrorLogger)
                .autoDispose()

        interactor.observeLoaded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageListConsumer(view), ErrorNotifier)
                .autoDispose()

        // Avatar, name and contact updates reload the thumbnail or the chat name instead of
        // patching the view directly.
        interactor.observeAvatarUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reloadChatThumbnail()
                }, ErrorDispatcher).autoDispose()

        interactor.observeNameUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    clearEditState()
                }, ErrorBroadcaster).autoDispose()

        interactor.observeContactUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadChatName()
                }, ErrorToast).autoDispose()

        observeOnlineStatus()

        observeChatDeletedOnOtherDevice()

        setChatClosedAndDeleted()
    }

    /**
     * Any event means the chat was deleted elsewhere, so the user is sent to the main screen.
     */
    protected fun observeChatDeletedOnOtherDevice() {
        val disposable = interactor.observeChatDeleted()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ChatDeletedOnOtherDevice> {
                    override fun accept(event: ChatDeletedOnOtherDevice) = view.openMainScreen()
                }, ErrorCapture)

        trackDisposable(disposable)
    }

    /**
     * The result is compared with == true, so a null value counts as failure and the grid stays as
     * it is.
     */
    override fun mute() {
        val disposable = interactor.switchMode(true)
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

    /**
     * Stores the batch for flushPendingDeletes, then asks for the download storage permission.
     */
    override fun saveSelectedToDownloads(selectedItems: List<Long>) {
        selectedIds = selectedItems
        view.requestStorageForDownload()
    }

    /**
     * Only Ok counts as success: this chat's notifications are cancelled and the overlay is
     * dismissed. Any other result logs its name and shows the can't-delete message.
     */
    private fun handleDeleteResult(result: ChatDeleteResult) {
        when (result) {
            ChatDeleteResult.Ok -> {
                cancelChatNotifications(interactor.getChatId())
                view.dismissOverlay()
            }
            else -> {
                Timber.e("Delete chat Error: " + result.name)
                view.showCantDeleteChat()
            }
        }
    }

    /**
     * Disposes the previous subscription so each resume keeps exactly one; BooleanConsumer
     * receives the hasUnread values.
     */
    private fun observeMessages() {
        attachmentSubscription?.dispose()
        val observable = interactor.observeHasUnread()
                .observeOn(AndroidSchedulers.mainThread())
        attachmentSubscription = observable.subscribe(BooleanConsumer(view), ErrorLogConsumer7)
    }

    override fun onEmojiPopupShown() {
        if (isPendingSend) applyVoiceState(false)
    }

    /**
     * Finds the message in the current list by id; an id not in the list is ignored.
     */
    override fun selectMessage(messageId: Long) {
        interactor.observeFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messages -> messages.firstOrNull { it.messageId == messageId }?.let(::changeSelection) }, Timber::e)
                .autoDispose()
    }

    override fun onGallerySelected() = view.pickMedia()

    override fun onFileSelected() = view.pickFile()

    override fun openAttachment() = openMessageFile(lastMessageId)

    /**
     * Starts editing with empty extra text; the stored draft value still fills the edit panel.
     */
    override fun startEditing(messageId: Long) = onEditMessage2(messageId, "")

    override fun onAvatarClick(userId: Long) {
        view.openProfile(userId)
    }

    internal fun loadAccountSubscription() {
        launch(exceptionHandler) {
            withContext(Dispatchers.IO, AccountSubscriptionCoroutine(this@ChatPresenter))
        }.addJob()
    }

    /**
     * Reply and edit exclude each other: entering edit drops any reply and hides its panel.
     */
    protected fun switchToEditMode() {
        if (isReplying) {
            isReplying = false
            view.hideReplyPanel()
        }
        isEditingMessage = true
    }

    /**
     * Each blocked state is first reported on the main thread. The list is then reduced to a pair
     * (first blocked state or Available, whether no Absent is present), and ContentAvailableFilter
     * decides whether SelectionApplier runs. Example: [Available, Downloading] → (Downloading,
     * true); [Available, Absent] → (Available, false).
     */
    override fun forwardSelected(selectedItems: List<Long>) {
        val disposable = interactor.observeNamesList(selectedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(object : Consumer<List<MessageContentState2>> {
                    override fun accept(messagesContentState: List<MessageContentState2>?) {
                        messagesContentState?.forEach {
                            if (!isContentAvailableToForward2(it))
                                updateContentState(it)
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(object : Function<List<MessageContentState2>, Pair<MessageContentState2, Boolean>> {
                    override fun apply(messagesContentState: List<MessageContentState2>): Pair<MessageContentState2, Boolean> {
                        // The first message that cannot be forwarded decides the state
                        val firstUnavailable = messagesContentState.firstOrNull { !isContentAvailableToForward2(it) }
                        return (firstUnavailable ?: MessageContentState2.MessageContentAvailable) to !messagesContentState.contains(MessageContentState2.MessageContentAbsent)
                    }
                })
                .filter(ContentAvailableFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelectionApplier(selectedItems.toMutableList(), this), ErrorCollector)

        trackDisposable(disposable)
    }

    override fun onScrollEnd() {
        view.openStorePage()
    }

    private fun observeOnlineStatus() {
        val disposable = interactor.observeCoreState()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<OnlineStatusChanged> {
                    override fun accept(event: OnlineStatusChanged) {
                        showReplyPreview(event.status)
                    }
                }, ErrorLogConsumer11)

        trackDisposable(disposable)
    }

    /**
     * Registers the callback on the sticker panel, which calls it with a VoiceMessage.
     */
    override fun setOnVoiceProgress(callback: (VoiceMessage) -> Unit) {
        voiceManager.setOnStickerSelected(callback)
    }

    /**
     * Reply is checked before edit. Example: isReplying true → REPLY_DRAFT; isReplying false and
     * isEditingMessage true → EDITED_MESSAGE_DRAFT; both false → MESSAGE_DRAFT.
     */
    fun getDraftType() = when {
        isReplying -> DraftType.REPLY_DRAFT
        isEditingMessage -> DraftType.EDITED_MESSAGE_DRAFT
        else -> DraftType.MESSAGE_DRAFT
    }

    /**
     * Shows the current service state once on resume; later changes arrive through
     * observeOnlineStatus.
     */
    protected fun loadUnreadState() {
        showReplyPreview(interactor.serviceState)
    }

    /**
     * Clears the analytics container rather than linkClickedDisposable, then resolves the mention
     * with userId in clickLink's message id slot.
     */
    override fun onMentionClick(url: String, userId: Long) {
        disposables3.clear()
        clickLink(url, userId)
    }

    /**
     * Reloads the list once after startChat completes.
     */
    override fun onGroupChatResult() {
        val observable = interactor.startChat()
                .andThen(interactor.observeFavorites())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe(ChatListConsumer3(view), ErrorLogConsumer14)
        trackDisposable(disposable)
    }

    override fun showRetry() = interactor.reloadAll()

    /**
     * Entering reply drops any edit: the edit panel is hidden and the input cleared before
     * isReplying is set.
     */
    protected fun switchToReplyMode() {
        if (isEditingMessage) {
            isEditingMessage = false
            view.hideEditPanel()
            view.clearInput()
        }
        isReplying = true
    }

    /**
     * Unlike onBack, it always dismisses the overlay and does not look at the sticker board.
     */
    override fun onBackClicked() {
        isBackPressed = true
        view.dismissOverlay()
    }

    // Enables the action-mode menu items that fit the selected messages
    open fun showActions(selectedIds: List<Long>, result: CheckMessageForMenu) {
        // Reply needs exactly one selected message that is not a call, and edit needs exactly one
        // text or mini-bubble message with isEditEnable.
        view.setReplyMenuVisible(selectedIds.size == 1 && !result.isOnlyCall)
        view.setEditMenuVisible((result.isOnlyText || result.isMimiBubble) && selectedIds.size == 1 && result.isEditEnable)
        view.setCopyMenuVisible(result.isOnlyText)
        view.setCopyLinkMenuVisible((result.isWebPage || result.isMimiBubble) && !result.isOnlyText)
        view.setCommentMenuVisible(selectedIds.size == 1 && result.isWebPage)
        // The first two terms amount to isOnlyText xor isOnlyDownloaded. Example: text not counted
        // as downloaded → visible through the first term; text that is also counted as downloaded
        // → visible only through the web page or mini-bubble terms.
        view.setShareMenuVisible(result.isOnlyText && !result.isOnlyDownloaded ||
                !result.isOnlyText && result.isOnlyDownloaded ||
                result.isWebPage && !result.isOnlyDownloaded ||
                result.isMimiBubble && !result.isOnlyDownloaded)
        view.setForwardMenuVisible(!result.isOnlyCall)
        // Gallery saving needs downloaded media only; saving to downloads accepts downloaded
        // attachments or media.
        view.setSaveToGalleryMenuVisible(result.isOnlyDownloaded && result.isOnlyMedia)
        view.setSaveToDownloadMenuVisible(result.isOnlyDownloaded && (result.isOnlyAttach || result.isOnlyMedia))
    }

    /**
     * Hides the badge and stops paging, then loads the page around the first unread. An empty page
     * only scrolls, and highlights when needSplash is set. A non-empty page is inserted at a
     * non-negative position and shown. A position above 0 shows the badge again.
     */
    override fun goToFirstUnread() {
        loadMessagesUpDisposable?.dispose()
        loadMessagesDownDisposable?.dispose()
        view.setUnreadBadgeVisible(false)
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
                            view.scrollToMessage(position)
                            if (needSplash)
                                view.highlightMessage(position)
                        } else if (messages.size > 0) {
                            if (position >= 0) view.scrollAfterInsert(position, needSplash)
                            view.showMessages(messages)
                        }

                        if (position > 0) view.setUnreadBadgeVisible(true)
                    }
                }, ErrorTrace)

        trackDisposable(disposable)
    }

    /**
     * In reply mode, sendText(name) runs and the reply state is hidden on completion. Otherwise
     * updateName runs with the current chat id and the name.
     */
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

    /**
     * Creates a .jpg target, maps it to a uri through ShareUriMapper, and hands that uri to the
     * view.
     */
    internal fun takePhoto() {
        val single = interactor.observeImage(".jpg")
                .flatMap(ShareUriMapper(interactor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe(UriConsumer(view), ErrorLogConsumer23)

        trackDisposable(disposable)
    }

    override fun retrySending(id: Long) {
        onMessageDeleteClick(id)
    }

    /**
     * Clears earlier comment lookups so only the newest click can open a chat.
     */
    override fun commentOn(id: Long) {
        commentClickDisposables.clear()
        handleCommentClick2(id)
    }

    /**
     * Each call adds a new tracked subscription; the name reaches the view through StringConsumer.
     */
    open fun loadChatName() {
        val single = interactor.name.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe(StringConsumer(view), ErrorLogConsumer28)

        trackDisposable(disposable)
    }

    /**
     * The same id list is passed on to showActions, where its size decides reply, edit and
     * comment.
     */
    override fun setSelectedMessages(selectedIds: List<Long>) {
        val disposable = interactor.observeResults(selectedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CheckMessageForMenu> {
                    override fun accept(result: CheckMessageForMenu) = showActions(selectedIds, result)
                }, PinErrorLogger)

        trackDisposable(disposable)
    }

    /**
     * Loads the bitmap for the current chat; each call adds a new tracked subscription.
     */
    open fun loadChatThumbnail() {
        interactor.observeBitmap(interactor.getChatId())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BitmapConsumer(view), Timber::e)
                .also(::trackDisposable)
    }

    /**
     * Resolves the referrer, then the chat for the message, with a progress shown. In doOnError, a
     * CoreException with Unknown hides everything and InvalidId shows the filters. For a
     * JoinChatException, a network error calls releasePlayer, an invalid url resets the filter,
     * and invalid id or unknown hides everything; the error is then logged by Timber::e.
     */
    fun handleCommentClick2(messageId: Long) {
        interactor.getReferrer(messageId)
                .flatMap { interactor.getChatById(messageId, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showInitProgress() }
                .doOnError {
                    view.hideInitProgress()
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
                    view.hideInitProgress()
                    view.openGroupChatForResult(it)
                }, Timber::e)
                .also { it.addTo(commentClickDisposables) }
    }

    /**
     * Restores the text first, then re-enters reply or edit for the stored id, so the mode matches
     * what saveDraft2 wrote. The edit path gets the text so the panel shows it.
     */
    fun showDraft2() {
        interactor.getDraft()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (messageText, type, id) ->
                    view.setInputText(messageText)
                    when (type) {
                        DraftType.REPLY_DRAFT -> onReplyClick(id)
                        DraftType.EDITED_MESSAGE_DRAFT -> onEditMessage2(id, messageText)
                        else -> Timber.d("DraftType: $type")
                    }
                }, Timber::e)
                .also(::trackDisposable)
    }

    /**
     * Clears the interactor's cache on io each time the window gains focus.
     */
    override fun onWindowFocused() {
        interactor.clearCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
                .also(::trackDisposable)
    }

    override fun hideSpinner() {
        view.showAttachmentOptions()
    }

    /**
     * Called on each resume with the pending share state from interactor.getSettingsStore.
     */
    override fun openSettings() {
        handleShareType(interactor.getSettingsStore())
    }

    /**
     * Link requests add an alias on io without tracking the subscription. Audio, single-file and
     * multi-file shares ask for storage permission first. Contacts are sent at once, and image,
     * video and ready states are only logged.
     */
    fun handleShareType(shareType: ChatShareState) {
        when (shareType) {
            is ChatLinkRequest ->
                interactor.addAlias(shareType.text)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
            is ShareAudio -> view.requestStorageForShare()
            is ShareFile, is ShareMultiFile -> view.requestStorageForShare()
            is ShareContact -> {
                interactor.shareContact(shareType.contactId)
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable()
                        .also(::trackDisposable)
            }
            is ShareImage, is ShareVideo, ReadyShareState -> Timber.d("Share ${shareType::class.java}")
        }
    }

    /**
     * Example: lastClickTime 1000 ms and now 1250 ms → 250 < 300, so the keep-holding hint shows;
     * at 1300 ms nothing happens.
     */
    fun onDoubleClickDetected() {
        if (System.currentTimeMillis() - lastClickTime < 300L)
            view.showKeepHolding()
    }

    override fun clearSearch() {
        interactor.clearAll()
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
    }

    /**
     * Puts the text from observeTitle back into the input through InputTextConsumer.
     */
    override fun cancelLargeText() {
        interactor.observeTitle()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InputTextConsumer(view), Timber::e)
                .also(::trackDisposable)
    }

    /**
     * Waits one second after the shared uri arrives, then encrypts it with progress. The first
     * container's tempUri decides whether the whole batch goes as images or as files;
     * clearTempFiles runs on completion.
     */
    fun handleSharedFile2() {
        val media = interactor.handleSharedFile()
                .toObservable()
                .delay(1000L, TimeUnit.MILLISECONDS)

        media.flatMap { (_, uri) ->
            interactor.saveFilesWithProgress(mutableListOf(uri))
        }.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showEncryptionProgress(true) }
                .doOnError { view.showEncryptionProgress(false) }
                .doOnComplete {
                    view.showEncryptionProgress(false)
                    clearTempFiles()
                }
                .subscribe({ progressOrResult ->
                    progressOrResult.result
                            ?.let {
                                val files = progressOrResult.result as MutableList<ContainerFile>
                                if (interactor.isValidChatName(files.first().tempUri.toString()))
                                    sendImageMessages(files) else sendFileMessages(files)
                            }
                            ?: view.updateEncryptionProgress(progressOrResult.progress.toInt())
                }, Timber::e)
                .also { it.addTo(ioFilesDisposables) }
    }

    /**
     * Opens the sticker board and marks it open, so the next input tap, emoji popup or back press
     * closes it.
     */
    fun onAllMessagesLoaded() {
        isPendingSend = true
        view.showStickerBoard()
    }

    override fun onAlertClick(contactMessage: ContactMessage) {
        view.openProfile(contactMessage.contactId)
    }

    /**
     * getPair yields a top id when older messages must load and a bottom id when newer ones must.
     * Exactly one non-null value starts that direction; both or neither do nothing. Each direction
     * replaces its own earlier subscription, a non-empty id batch calls setOnline(false), and
     * results are dropped once back or forward was pressed.
     */
    override fun onVisibleRangeChanged(item: Int, server: Int) {
        interactor.run {
            getPair(item, server).let { (top, bottom) ->
                when {
                    top != null && bottom == null -> {
                        loadMessagesUpDisposable?.dispose()
                        resolveAlerts(top)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .doOnNext { removeIds(it); if (it.size > 0) setOnline(false) }
                                .filter { !isBackPressed && !isForwardPressed }
                                .concatMap { observeFavorites().subscribeOn(Schedulers.io()) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ media ->
                                    view.showMessages(media)
                                }, Timber::e)
                                .also { loadMessagesUpDisposable = it }
                    }
                    top == null && bottom != null -> {
                        loadMessagesDownDisposable?.dispose()
                        observeIdList(bottom)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .doOnNext { selectIds(it); if (it.size > 0) setOnline(false) }
                                .filter { !isBackPressed && !isForwardPressed }
                                .concatMap { observeFavorites().subscribeOn(Schedulers.io()) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ media ->
                                    view.showMessages(media)
                                }, Timber::e)
                                .also { loadMessagesDownDisposable = it }
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Stops the recorder and disposes disposables5; anything added to that composite afterwards is
     * disposed at once.
     */
    override fun onViewStopped() {
        voiceRecorder.stop()
        disposables5.dispose()
    }

    abstract fun newVoiceRecorderBuilder(): StickerDownloader.DownloadListener

    // Chats without calls, leaving or deleting (the payments bot chat, channels, groups) do nothing here; the single chat overrides them
    override fun onScrollStart() {}
    override fun leaveChat() {}
    override fun deleteChat() {}

    /**
     * Waits one second, then encrypts all shared uris with progress and sends each result as file
     * messages. On error, both doOnError blocks run in order: hide progress, toast, dismiss
     * dialogs, then clearTempFiles.
     */
    fun handleSharedFiles() {
        val disposable = interactor
            .getShareMultiFileUris()
            .toObservable()
            .delay(1000L, TimeUnit.MILLISECONDS)
            .flatMap { uris -> interactor.saveFilesWithProgress(uris) }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                view.showEncryptionProgress(false)
                view.showToast(interactor.getString(R.string.error))
                view.dismissProgressDialogs()
            }
            .doOnSubscribe {
                view.showEncryptionProgress(true)
            }
            .doOnComplete {
                view.showEncryptionProgress(false)
                clearTempFiles()
            }
            .doOnError {
                clearTempFiles()
            }
            .subscribe({
                when (it.result) {
                    null -> view.updateEncryptionProgress(it.progress.toInt())
                    else -> sendFileMessages(it.result as MutableList<ContainerFile>)
                }
            }, Timber::e)
        disposable.addTo(ioFilesDisposables)
    }

    /**
     * Turns a blocked content state into a user message; any other state is only logged.
     */
    fun updateContentState(state: MessageContentState) {
        when (state) {
            MessageContentState.MessageContentUploading -> view.showWaitToast()
            MessageContentState.MessageContentAvailableForUpload,
            MessageContentState.MessageContentAvailableForDownload -> view.showDownloadBeforeForward()
            MessageContentState.MessageContentDownloading -> view.showPleaseWait()
            MessageContentState.MessageContentCanceled -> view.showCopied()
            else -> Timber.e("")
        }
    }

    /**
     * Closes the sticker board and clears isPendingSend; repeatAudio is passed to the view as
     * given.
     */
    fun applyVoiceState(repeatAudio: Boolean) {
        isPendingSend = false
        view.hideStickerBoard(repeatAudio)
    }

    /**
     * Collects eventFlow in a coroutine that lives as long as its job, writing each event's
     * isActive into setFlag; collect suspends until the flow completes or the job is cancelled.
     */
    fun signalAccountSubscriptionChanged() {
        launch(exceptionHandler) {
            interactor.eventFlow.collect { interactor.setFlag(it.isActive) }
        }.addJob()
    }

    override fun onVolumeUp(): Boolean {
        return voiceManager.isReady()
    }

    /**
     * isBackPressed is set even when the press only closes the sticker board.
     */
    override fun onBack() {
        isBackPressed = true
        if (isPendingSend) applyVoiceState(false)
        else view.dismissOverlay()
    }

    override fun onChatClosed() {
        interactor.stopAll()
    }

    /**
     * Priority is reply, then edit, then a new message. The mode flag is cleared before the
     * interactor call, not when it completes, and the input is cleared only on completion.
     */
    override fun onSendClicked() {
        if (!interactor.isActive) view.showNotAvailable()
        else if (isReplying) {
            isReplying = false
            val completable = interactor
                .replyTextMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeCompletable(completable, {
                view.hideReplyPanel()
                view.clearInput()
            }).autoDispose()
        } else if (isEditingMessage) {
            isEditingMessage = false
            val completable = interactor
                .editTextMessage()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeCompletable(completable, {
                view.hideEditPanel()
                view.clearInput()
            }).autoDispose()
        } else {
            val completable = interactor
                .sendTextMessage(interactor.getChatId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            subscribeCompletable(completable, view::clearInput).autoDispose()
        }
    }

    /**
     * Zips the media check with the content state. For each direction, available non-media offers
     * save to downloads, available media offers save to gallery, and anything not available gets
     * the not-available menu; other directions are only logged.
     */
    fun initAttachmentMessageMenu(message: Message2) {
        val disposable = Single
            .zip(
                interactor.isMediaFileFromContainer(message.messageId),
                interactor.observeUser(message.messageId),
                { isMediaFile: Boolean, state: MessageContentState -> isMediaFile to state }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (isMedia, state) ->
                val isAvailable = state == MessageContentState.MessageContentAvailable
                when (message.status) {
                    MessageType.Outgoing -> when {
                        isAvailable && !isMedia -> view.createAttachmentMessageOutgoingMenuSaveToDownload(message.messageId)
                        isMedia && isAvailable -> view.createAttachmentMessageOutgoingMenuSaveToGallery(message.messageId)
                        else -> view.createAttachmentMessageOutgoingMenuContentNotAvailable(message.messageId)
                    }
                    MessageType.Incoming -> when {
                        isAvailable && !isMedia -> view.createAttachmentMessageIncomingMenuSaveToDownload(message.messageId)
                        isMedia && isAvailable -> view.createAttachmentMessageIncomingMenuSaveToGallery(message.messageId)
                        else -> view.createAttachmentMessageIncomingMenuContentNotAvailable(message.messageId)
                    }
                    MessageType.MyOutgoingMessageFromAnotherDevice,
                    MessageType.ServiceMessage,
                    MessageType.UnknownMessage, null -> Timber.d("Message type: ${message.status}")
                }
            }, Timber::e)
        disposable.autoDispose()
    }


    /**
     * Copies the list element by element; for an empty list the range 0..-1 is empty and an empty
     * array is returned.
     */
    fun toLongArray(list: List<Long>): LongArray {
        val ls = LongArray(list.size)
        (0..ls.size - 1).forEach {
            ls[it] = list[it]
        }
        return ls
    }

    /**
     * With flatMap, comment requests for several messages can run at once; each result refreshes
     * its own row through notifyMessageChanged.
     */
    fun initCommentBindPublish() {
        val requests = commentBindSubject
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { webPageMessage -> interactor.requestCommentsForMessage(webPageMessage) }
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = requests.subscribe(view::notifyMessageChanged, Timber::e)
        disposable.autoDispose()
    }

    /**
     * A voice file that isShort flags shows the too-short message; anything else goes to
     * sendVoiceMessage.
     */
    fun tryToSendVoiceMessage(voiceFilename: String) {
        val disposable = interactor
            .isVoiceFileShort(voiceFilename)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    true -> view.showVoiceTooShort()
                    else -> sendVoiceMessage(voiceFilename)
                }
            }, Timber::e)
        disposable.autoDispose()
    }

    /**
     * Resume order: pending share state, enable the interactor, cancel this chat's notification,
     * restore the draft, then name, thumbnail, status, mute menus and the unread stream.
     */
    override fun onViewResumed() {
        view.startScreenshotDetection()
        openSettings()
        interactor.setEnabled(true)
        notificationProvider.cancelNotificationById(interactor.getChatId())
        showDraft2()
        loadChatName()
        loadChatThumbnail()
        loadUnreadState()
        initMenuMute2()
        observeMessages()
        // Proximity readings matter only while the panel is expanded. With left < right the panel
        // is enabled and the wake lock taken; otherwise the panel is disabled and the lock
        // released.
        audioLevelSubscription?.dispose()
        audioLevelSubscription = interactor
            .observeCoordinates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val (left, right) = it
                if (voiceManager.isExpanded()) {
                    if (left < right) {
                        voiceManager.setEnabled(true)
                        acquireWakeLock()
                    } else {
                        voiceManager.setEnabled(false)
                        pickMessage()
                    }
                }
            }, Timber::e)
    }

    /**
     * The first matching case wins; each case clears its own interactor flag and scrolls to the
     * newest message at 0. The third case also needs sticker == 0.
     */
    override fun onMessagesInserted(sticker: Int) {
        when {
            interactor.isSecure() -> {
                interactor.setNotify(false)
                view.scrollToMessage(0)
            }
            interactor.isOnline() -> {
                interactor.setLoading(false)
                view.scrollToMessage(0)
            }
            interactor.isLoggedIn() && sticker == 0 -> {
                interactor.setAutoSave(false)
                view.scrollToMessage(0)
            }
        }
    }

    override fun shareContact(messageId: Long) {
        sendContactMessage2(messageId)
    }

    /**
     * Outgoing and incoming image messages get a content-available menu only when the state is
     * MessageContentAvailable, and the not-available menu otherwise; other directions are only
     * logged.
     */
    fun initImageMessageMenu(message: Message2) {
        val disposable = interactor
            .observeUser(message.messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                when (message.status) {
                    MessageType.Outgoing -> {
                        if (state == MessageContentState.MessageContentAvailable) {
                            view.createImageMessageOutgoingMenuContentAvailable(message.messageId)
                        } else {
                            view.createImageMessageOutgoingMenuContentNotAvailable(message.messageId)
                        }
                    }
                    MessageType.Incoming -> {
                        if (state == MessageContentState.MessageContentAvailable) {
                            view.createImageMessageIncomingMenuContentAvailable(message.messageId)
                        } else {
                            view.createImageMessageIncomingMenuContentNotAvailable(message.messageId)
                        }
                    }
                    MessageType.MyOutgoingMessageFromAnotherDevice,
                    MessageType.ServiceMessage,
                    MessageType.UnknownMessage, null -> Timber.d("Message type: ${message.status}")
                }
            }, Timber::e)
        disposable.autoDispose()
    }

    /**
     * Completing commentBindSubject ends the stream from initCommentBindPublish. Composites that
     * are cleared stay reusable, while disposables5 is disposed for good.
     */
    fun disposeChatSubscriptions() {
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
        ioFilesDisposables.clear()
    }
}
