package app.chat.presenter

import app.base.BasePresenter
import app.chat.message.ContainerFile
import app.chat.model.MessageContentState
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.OnlineStatus2
import app.di.audio.StickerDownloader
import app.di.cache.StickerClickListener
import app.messages.webpage.FileMessage
import app.messages.webpage.Message2
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import j.a.a1
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class ChatPresenter<V: MediaEditorView, out I: ChatDataSource>: BasePresenter<V, I>(),
	MediaListView, ChatListener, StickerClickListener {

	var chatClosed: Boolean = false
	lateinit var voiceRecorder: StickerDownloader
	var lastMessageId: Long = 0

	var audioLevelSubscription: Disposable? = null
	var editSubscription: Disposable? = null
	var attachmentSubscription: Disposable? = null

	var disposables3: CompositeDisposable = CompositeDisposable()
	var disposables5: CompositeDisposable = CompositeDisposable()
	val ioFilesDisposables = CompositeDisposable()

	val actionListener = ChatWakeLockCallback(this)

	override fun showMessage(uriString: String) {
		view.setSnapEnabled(true)

		interactor.observeContactInfo(mutableListOf(uriString))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnError { view.setSnapEnabled(false) }
			.doOnComplete { view.setSnapEnabled(false) }
			.subscribe({ result ->
				val items = result.result
				if (items == null) {
					view.setFrameRate(result.progress.toInt())
				} else {
					view.setSnapEnabled(false)
					onItemsSelected(items as MutableList<ContainerFile>)
				}
			}, ErrorLogConsumer8)
			.addTo(ioFilesDisposables)
	}

	override fun showTitle(message: String) {
		interactor.observeTitles()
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
			.doOnSubscribe { view.setSnapEnabled(true) }
			.doOnComplete { view.setSnapEnabled(false) }
			.doOnError { view.setSnapEnabled(false) }
			.subscribe({ result ->
				val items = result.result
				if (items == null) {
					view.setFrameRate(result.progress.toInt())
				} else {
					onItemsSelected(items as MutableList<ContainerFile>)
					view.setTitle("")
					onSearchFinished()
				}
			}, ErrorLogConsumer3)
			.addTo(ioFilesDisposables)
	}

	fun loadInitialMessages2() {
		interactor.observeNextPage()
			.observeOn(Schedulers.io())
			.concatMap { (firstUnreadMessageId, messageIds) -> interactor.loadMessagesBefore(firstUnreadMessageId, messageIds) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				onMessageDownloaded(interactor.chatId)
				view.showTools()
			}
			.doOnComplete { view.nextFrame() }
			.doOnError { view.nextFrame() }
			.subscribe({ (position, messages) ->
				if (!readBackPressed() && !readForwardPressed()) {
					if (position > 0) {
						view.setLayerVisible(position, false)
					}
					view.addItems(messages)
				}
			}, ErrorBanner)
			.autoDispose()
	}

	override fun refresh() {
		takePhoto()
	}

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

	override fun onMessageAction(message: Message2): Boolean {
		interactor.observeFull(message.messageId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ status ->
				when (status) {
					MessageDeliveryStatus2.Uploading,
					MessageDeliveryStatus2.Uploaded,
					MessageDeliveryStatus2.Delivered,
					MessageDeliveryStatus2.Read -> {
						changeSelection2(message)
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

	fun onEditMessage2(selectedItem: Long, text: String) {
		switchToEditMode()

		interactor.observeDraft(selectedItem)
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ value ->
				view.setMetadata(value, text)
			}, ErrorReporter)
			.autoDispose()
	}

	override fun onMediaClick(fileMessage: FileMessage) {
		when (fileMessage.contentState) {
			MessageContentState.Open -> openMessageFile(fileMessage.messageId)
			MessageContentState.Retry,
			MessageContentState.Download -> {
				val completable = interactor.markRead(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			MessageContentState.PlayPause -> view.showPreview()
			MessageContentState.Select -> {
				val completable = interactor.selectChat(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			MessageContentState.Pin -> {
				val completable = interactor.pinChat(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			MessageContentState.Delete -> {
				val completable = interactor.deleteChat(fileMessage.messageId)
					.subscribeOn(Schedulers.io())
				completable.subscribeCompletable().autoDispose()
			}
			null -> Timber.e("Wrong MessageContentState: ${fileMessage.contentState}!")
		}
	}

	override fun moveItem(messageId: Long) {
		addJob(launch(a1.b()) {
			interactor.awaitResult(mutableListOf(messageId))
		})
		interactor.observeMessagesFor(messageId)
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(ChatListConsumer5(view), ErrorLogConsumer29)
			.autoDispose()
	}

	fun onReplyClick(selectedItem: Long) {
		switchToReplyMode()
		interactor.observeAvatarInfo(selectedItem)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(ChatMessageConsumer(view), ErrorLogConsumer22)
			.autoDispose()
	}

	fun showReplyPreview(status: OnlineStatus2) {
		view.setEditorState(status)
	}

	override fun onViewPaused() {
		interactor.setEnabled(false)
		notificationProvider.removeAllTemporaryAlerts()
		attachmentSubscription?.dispose()
		audioController.reset()
		audioLevelSubscription?.dispose()
		if (proximityWakeLock.isHeld) {
			proximityWakeLock.release()
		}
		saveDraft2()
	}

	fun reloadChatThumbnail() {
		loadChatThumbnail()
	}

}
