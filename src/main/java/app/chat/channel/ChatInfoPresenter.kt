/*
 * Presenter for a channel chat screen that turns interactor Rx streams and the caller's member
 * role into view calls: menu items, dialogs, member counts and navigation. Most methods subscribe
 * to an interactor source, usually with work on a background scheduler and results observed on the
 * Android main thread, then pass the disposable to autoDispose. The role is the central shared
 * state: it is fetched fresh with getRole or getMyRoleInChat, written back with setChatMemberRole,
 * and read from getChatMemberRoleFromCache to decide whether counts and refreshing are shown. A
 * message tap goes through onMessageDelete, which reads delivery status and role and picks a
 * context menu via handleIncoming or handleOutgoing. Leave-result subscriptions live in their own
 * container, created in onViewResumed and cleared in onViewPaused.
 */
package app.chat.channel

import app.chat.model.ChatMemberRole2
import app.chat.model.CheckMessageForMenu
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.chat.model.MessageDeliveryStatus2
import app.chat.model.MessageDirection
import app.chat.model.OnlineStatus2
import app.chat.presenter.ChatPresenter
import app.chat.model.LeaveChatResult2
import app.di.audio.StickerDownloader
import app.messages.webpage.FileMessage
import app.messages.webpage.Message2
import app.messages.webpage.WebPageMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChatInfoPresenter : ChatPresenter<ChannelChatView, ChannelChatPresenterApi>(),
	ChannelChatRouter {

	/**
	 * Holds only the two subscriptions made in onViewResumed; onViewPaused clears it, so each
	 * resume adds one fresh pair instead of accumulating copies.
	 */
	private val channelSignalsDisposable = CompositeDisposable()


	/**
	 * Also called from onViewResumed, so the role-driven menu state is re-read every time the
	 * screen resumes.
	 */
	fun onMenuCreated() {
		initRole()
	}

	private fun initRole() {
		// The role is fetched on the single scheduler and applied on the main thread, because
		// setRoleInChat touches the view.
		val disposable = interactor.getRole()
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ setRoleInChat(it) },
				Timber::e)
		disposable.autoDispose()
	}

	private fun setRoleInChat(role: ChatMemberRole2) {
		// Each role gets one UI reaction: Admin shows the settings menu, User hides it,
		// NotJoinedUser gets the confirm dialog and Excluded the error dialog. PendingUser and
		// InvalidId only log and leave the menu as it was.
		when (role) {
			ChatMemberRole2.Admin        -> {
				view.showMenuSettings()
			}
			ChatMemberRole2.User         -> {
				view.hideMenuSettings()
			}
			ChatMemberRole2.NotJoinedUser     -> view.showConfirmDialog()
			ChatMemberRole2.Excluded     -> view.showErrorDialog()
			ChatMemberRole2.PendingUser  -> Timber.d("initRole PendingUser")
			ChatMemberRole2.InvalidId    -> Timber.e("initRole InvalidId")
		}
	}

	override fun openChannelInfo() {
		// No subscribeOn is set, so subscription happens on the calling thread; success is only
		// logged and no view method is called here.
		val disposable = interactor.leaveChannel()
			.subscribe(
				{ Timber.d("onLeaveChannelConfirm") },
				Timber::e)
		disposable.autoDispose()
	}

	override fun newVoiceRecorderBuilder(): StickerDownloader.DownloadListener {
		// Each call builds a new listener; a successful result hands the file name to
		// tryToSendVoiceMessage, while cancelling only logs.
		return object : StickerDownloader.DownloadListener {

			override fun onSuccess(fileName: String) {
				tryToSendVoiceMessage(fileName)
			}

			override fun onCancel() {
				Timber.d("onCancel")
			}
		}
	}

	override fun onJoinChat() {
		// After joining, the muted flag and the fresh role are read together in map on the io
		// scheduler and packed as Pair(muted, role). On the main thread the role is applied first,
		// then the mute menu state.
		val disposable = interactor.joinChat()
			.map {
				Pair(interactor.getChatMuted(), interactor.getMyRoleInChat())
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					setRoleInChat(it.second)
					view.changeMenuMuteState(it.first)
				},
				Timber::e)
		disposable.autoDispose()
	}

	fun setRefreshing(enable: Boolean) {
		// Reads the cached role instead of querying, so the check is synchronous; for any role
		// other than Admin the request is ignored.
		if (interactor.getChatMemberRoleFromCache() == ChatMemberRole2.Admin) {
			view.setRefreshing(enable)
		}
	}

	override fun loadChat() {
		// Base loading starts first and the progress indicator is shown right after it.
		super.loadChat()
		view.showProgress2()
	}

	override fun onMessageDelete(message: Message2) {
		// Delivery status and role arrive together from the io scheduler and are destructured on
		// the main thread.
		val disposable = interactor.getMessageDeliveryStatusAndRole(message.messageId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					val (status, role) = it
					// Uploading only logs, Error opens the delivery-error menu, and Uploaded,
					// Delivered and Read share one path. Any other status throws inside the
					// success lambda; RxJava's lambda observer passes that throwable to the
					// Timber::e error consumer, so it is logged.
					when (status) {
						MessageDeliveryStatus2.Uploading -> Timber.d("MessageDeliveryStatus Uploading")
						MessageDeliveryStatus2.Error     -> view.createDeliveryErrorMessageMenu(message.messageId)
						MessageDeliveryStatus2.Uploaded -> {
							// In selection mode a tap toggles the message's selection instead of
							// opening a menu. Otherwise the direction decides; messages from
							// another device, service, unknown or null direction only log.
							if (isActionMode) {
								changeSelection(message)
							} else {
								when (message.status) {
									MessageDirection.Outgoing -> handleOutgoing(message, role)
									MessageDirection.Incoming -> handleIncoming(message, role)
									MessageDirection.MyOutgoingMessageFromAnotherDevice,
									MessageDirection.ServiceMessage,
									MessageDirection.UnknownMessage, null -> {
										Timber.d("Message type: ${message.status}")
									}
								}
							}
						}
						MessageDeliveryStatus2.Delivered,
						MessageDeliveryStatus2.Read -> {
							if (isActionMode) {
								changeSelection(message)
							} else {
								when (message.status) {
									MessageDirection.Outgoing -> handleOutgoing(message, role)
									MessageDirection.Incoming -> handleIncoming(message, role)
									MessageDirection.MyOutgoingMessageFromAnotherDevice,
									MessageDirection.ServiceMessage,
									MessageDirection.UnknownMessage, null -> {
										Timber.d("Message type: ${message.status}")
									}
								}
							}
						}
						else -> throw IllegalArgumentException("Wrong MessageDeliveryStatus!")
					}
				},
				Timber::e)
		disposable.autoDispose()
	}

	/**
	 * Conditions are checked top to bottom and the first match wins. Admin gets the full incoming
	 * menus, while User, NotJoinedUser and Excluded share the reduced ForUser menus. PendingUser
	 * and InvalidId, and Unknown content for non-admins, match no branch and reach the final else,
	 * which logs an IllegalArgumentException.
	 */
	private fun handleIncoming(
		message: Message2,
		role: ChatMemberRole2
	) {
		when {
			message.type == MessageContentType.Text && role == ChatMemberRole2.Admin -> {
				view.createTextMessageIncomingMenu(message)
			}

			message.type == MessageContentType.Text &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser || role == ChatMemberRole2.Excluded) -> {
				view.createTextMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.Voice && role == ChatMemberRole2.Admin -> {
				view.createVoiceMessageIncomingMenu(message.messageId)
			}

			message.type == MessageContentType.Voice &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createVoiceMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.Attachment && role == ChatMemberRole2.Admin ->{
				// A message typed Attachment that is not a FileMessage throws ClassCastException
				// here, which ends in the subscriber's Timber::e. After the cast Kotlin
				// smart-casts message, so isMediaFile is readable below.
				message as FileMessage
				val isLoaded = message.contentState == MessageContentState2.MessageContentAvailable
				 // Example: a loaded non-media file gets save-to-download, a loaded media file
				 // gets save-to-gallery, and any attachment whose content is not available gets
				 // the content-not-available menu.
				 when {
					 isLoaded && !message.isMediaFile -> {
						 view.createAttachmentMessageIncomingMenuSaveToDownload(message.messageId)
					 }
					  message.isMediaFile && isLoaded -> {
						  view.createAttachmentMessageIncomingMenuSaveToGallery(message.messageId)
					 }
					  else -> {
						  view.createAttachmentMessageIncomingMenuContentNotAvailable(message.messageId)
					 }
				 }
			}

			message.type == MessageContentType.Attachment &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				message as FileMessage
				val isLoaded = message.contentState == MessageContentState2.MessageContentAvailable
				 // The first condition takes every loaded attachment, media or not, so users with
				 // loaded content get the save-to-download variant; unloaded content reaches the
				 // content-not-available menu.
				 when {
					 isLoaded -> {
						 view.createAttachmentMessageIncomingMenuSaveToDownloadForUser(message.messageId)
					 }
					  message.isMediaFile && isLoaded -> {
						  view.createAttachmentMessageIncomingMenuSaveToGalleryForUser(message.messageId)
					 }
					  else -> {
						  view.createAttachmentMessageIncomingMenuContentNotAvailableForUser(message.messageId)
					 }
				 }
			}

			// This check has no role condition, so a service message only logs for every role,
			// including PendingUser and InvalidId.
			message.type == MessageContentType.ServiceMessage -> {
				Timber.d("Message type incoming message mime type ServiceMessage")
			}

			message.type == MessageContentType.Image && role == ChatMemberRole2.Admin -> {
				// Admins get a menu in both content states; the user branch below opens a menu
				// only when the image is available and otherwise only logs.
				if (message.contentState == MessageContentState2.MessageContentAvailable) {
					 view.createImageMessageIncomingMenuContentAvailable(message.messageId)
				 } else {
					 view.createImageMessageIncomingMenuContentNotAvailable(message.messageId)
				 }
			}

			message.type == MessageContentType.Image &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				 if (message.contentState == MessageContentState2.MessageContentAvailable) {
					 view.createImageMessageIncomingMenuContentAvailableForUser(message.messageId)
				 } else {
					 Timber.d("Message type Image content state not available ")
				 }
			}

			message.type == MessageContentType.Sticker && role == ChatMemberRole2.Admin -> {
				view.createStickerMessageIncomingMenu(message.messageId)
			}

			message.type == MessageContentType.Sticker &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createStickerMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.Contact && role == ChatMemberRole2.Admin -> {
				view.createContactMessageIncomingMenu(message.messageId)
			}

			message.type == MessageContentType.Contact &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createContactMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.TextWithPreview && role == ChatMemberRole2.Admin -> {
				// TextWithPreview and MiniBubble share the same web-page menus and must be
				// WebPageMessage instances; any other class throws on the cast.
				view.createWebPageMessageIncomingMenuForAdmin(message as WebPageMessage)
			}

			message.type == MessageContentType.TextWithPreview &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createWebPageMessageMenuForUser(message as WebPageMessage)
			}

			message.type == MessageContentType.MiniBubble && role == ChatMemberRole2.Admin -> {
				view.createWebPageMessageIncomingMenuForAdmin(message as WebPageMessage)
			}

			message.type == MessageContentType.MiniBubble &&
					(role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createWebPageMessageMenuForUser(message as WebPageMessage)
			}

			// Only admins reach this log line; other roles with Unknown content fall through to
			// the else below.
			message.type == MessageContentType.Unknown && role == ChatMemberRole2.Admin -> {
				Timber.e("UnknownItem MessageType")
			}

			else -> Timber.e(IllegalArgumentException("Wrong MessageMimeType"))
		}
	}

	/**
	 * Same first-match order and role groups as handleIncoming, with outgoing menu variants.
	 * Differences: service messages open a menu instead of logging, and users get a not-available
	 * menu for unloaded images.
	 */
	private fun handleOutgoing(
		message: Message2,
		role: ChatMemberRole2
	) {
		when {
			message.type == MessageContentType.Text && role == ChatMemberRole2.Admin -> {
				view.createTextMessageOutgoingMenu(message)
			}

			message.type == MessageContentType.Text
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser || role == ChatMemberRole2.Excluded) -> {
				view.createTextMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.Voice && role == ChatMemberRole2.Admin -> {
				view.createVoiceMessageOutgoingMenu(message.messageId)
			}

			message.type == MessageContentType.Voice
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createVoiceMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.Attachment && role == ChatMemberRole2.Admin -> {
				message as FileMessage
				val isLoaded = message.contentState == MessageContentState2.MessageContentAvailable
				when {
					isLoaded && !message.isMediaFile -> {
						view.createAttachmentMessageOutgoingMenuSaveToDownload(message.messageId)
					}
					message.isMediaFile && isLoaded -> {
						view.createAttachmentMessageOutgoingMenuSaveToGallery(message.messageId)
					}
					else -> {
						view.createAttachmentMessageOutgoingMenuContentNotAvailable(message.messageId)
					}
				}
			}

			message.type == MessageContentType.Attachment
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				// As in the incoming user branch, every loaded attachment takes the first
				// condition and gets the save-to-download variant.
				message as FileMessage
				val isLoaded = message.contentState == MessageContentState2.MessageContentAvailable
				when {
					isLoaded -> {
						view.createAttachmentMessageOutgoingMenuSaveToDownloadForUser(message.messageId)
					}
					message.isMediaFile && isLoaded -> {
						view.createAttachmentMessageOutgoingMenuSaveToGalleryForUser(message.messageId)
					}
					else -> {
						view.createAttachmentMessageOutgoingMenuContentNotAvailableForUser(message.messageId)
					}
				}
			}

			message.type == MessageContentType.ServiceMessage -> {
				view.createServiceMessageOutgoingMenu(message.messageId)
			}

			message.type == MessageContentType.Image && role == ChatMemberRole2.Admin -> {
				if (message.contentState == MessageContentState2.MessageContentAvailable) {
					view.createImageMessageOutgoingMenuContentAvailable(message.messageId)
				} else {
					view.createImageMessageOutgoingMenuContentNotAvailable(message.messageId)
				}
			}

			message.type == MessageContentType.Image
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				if (message.contentState == MessageContentState2.MessageContentAvailable) {
					view.createImageMessageOutgoingMenuContentAvailableForUser(message.messageId)
				} else {
					view.createImageMessageOutgoingMenuContentNotAvailableForUser(message.messageId)
				}
			}

			message.type == MessageContentType.Sticker && role == ChatMemberRole2.Admin -> {
				view.createStickerMessageOutgoingMenu(message.messageId)
			}

			message.type == MessageContentType.Sticker
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createStickerMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.Contact && role == ChatMemberRole2.Admin -> {
				view.createContactMessageOutgoingMenu(message.messageId)
			}

			message.type == MessageContentType.Contact
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createContactMessageMenuForUser(message.messageId)
			}

			message.type == MessageContentType.TextWithPreview && role == ChatMemberRole2.Admin -> {
				view.createWebPageMessageOutgoingMenuForAdmin(message as WebPageMessage)
			}

			message.type == MessageContentType.TextWithPreview
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createWebPageMessageMenuForUser(message as WebPageMessage)
			}

			message.type == MessageContentType.MiniBubble && role == ChatMemberRole2.Admin -> {
				view.createWebPageMessageOutgoingMenuForAdmin(message as WebPageMessage)
			}

			message.type == MessageContentType.MiniBubble
					&& (role == ChatMemberRole2.User || role == ChatMemberRole2.NotJoinedUser|| role == ChatMemberRole2.Excluded) -> {
				view.createWebPageMessageMenuForUser(message as WebPageMessage)
			}

			message.type == MessageContentType.Unknown && role == ChatMemberRole2.Admin -> {
				Timber.e("UnknownItem MessageType")
			}

			else -> Timber.e(IllegalArgumentException("Wrong MessageMimeType"))
		}
	}

	override fun deleteChat() {
		// The chat name is read on the single scheduler and delivered on the main thread to a
		// ShowTitleConsumer built with the view held at subscription time.
		val disposable = interactor.getChatName()
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				ShowTitleConsumer(view),
				Timber::e)
		disposable.autoDispose()
	}

	override fun showRetryPrompt() {
		// Same chat-name source as deleteChat, but read on the io scheduler and handed to
		// SendTextConsumer.
		val disposable = interactor.getChatName()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				SendTextConsumer(view),
				Timber::e)
		disposable.autoDispose()
	}

	override fun onToolbarClicked() {
		// Synchronous: the chat id is read directly, with no Rx chain, and passed to the view.
		view.showRetryCount(interactor.getChatId())
	}

	override fun connectSignals() {
		// Base signals are connected first; the subscriptions below add channel-specific reactions
		// on top.
		super.connectSignals()
		// Each added-members event re-reads the member count, shows it only if the cached role is
		// Admin, then on io fetches the fresh role, stores it with setChatMemberRole and applies
		// it on the main thread. The count check runs before the refresh, so it uses the role
		// cached before this event.
		var d = interactor.addMembersResult()
			.subscribeOn(Schedulers.single())
			.map { interactor.getChatMembersCount() }
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext {
				if (interactor.getChatMemberRoleFromCache() == ChatMemberRole2.Admin) {
					view.setMembersCount(it)
				}
			}
			.observeOn(Schedulers.io())
			.map { interactor.getMyRoleInChat() }
			.doOnNext { interactor.setChatMemberRole(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ setRoleInChat(it) },
				Timber::e)
		d.autoDispose()

		// Same pipeline as above, triggered by member updates.
		d = interactor.updateMembersResult()
			.subscribeOn(Schedulers.single())
			.map { interactor.getChatMembersCount() }
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext {
				if (interactor.getChatMemberRoleFromCache() == ChatMemberRole2.Admin) {
					view.setMembersCount(it)
				}
			}
			.observeOn(Schedulers.io())
			.map { interactor.getMyRoleInChat() }
			.doOnNext { interactor.setChatMemberRole(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ setRoleInChat(it) },
				Timber::e)
		d.autoDispose()
		// Same pipeline again, triggered by member removals.
		d = interactor.removeMembersResult()
			.subscribeOn(Schedulers.single())
			.map { interactor.getChatMembersCount() }
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext {
				if (interactor.getChatMemberRoleFromCache() == ChatMemberRole2.Admin) {
					view.setMembersCount(it)
				}
			}
			.observeOn(Schedulers.io())
			.map { interactor.getMyRoleInChat() }
			.doOnNext { interactor.setChatMemberRole(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ setRoleInChat(it) },
				Timber::e)
		d.autoDispose()

		// Both a closed chat and a kick close the screen; neither source gets a subscribeOn
		// scheduler.
		d = interactor.onChatClosed()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ view.closeView() },
				Timber::e)
		d.autoDispose()

		d = interactor.kickFromChat()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ view.closeView() },
				Timber::e
			)
		d.autoDispose()

		// The count is fetched only for Admin; other roles carry -1, which is never shown because
		// the subscriber checks for Admin again. Example: role User yields Pair(User, -1), so only
		// setRoleInChat(User) runs.
		d = interactor.signalChatRoleChanged()
			.map {
				Pair(
					it,
					if (it == ChatMemberRole2.Admin) interactor.getChatMembersCount() else -1
				)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ (role, countMembers) ->
					if (role == ChatMemberRole2.Admin) {
						view.setMembersCount(countMembers)
					}
					setRoleInChat(role)
				},
				Timber::e)
		d.autoDispose()

		// These two subscriptions are registered on every connectSignals call, after the channel
		// signals above.
		setChatDeletedOnOtherDevice()
		setChannelClosedAndDeleted()
	}

	private fun setChatDeletedOnOtherDevice() {
		val disposable = interactor.chatDeletedOnOtherDevice()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ view.navigateToChatList() },
				Timber::e)
		disposable.autoDispose()
	}

	private fun setChannelClosedAndDeleted() {
		val disposable = interactor.signalChatClosedAndDeleted()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ view.showAlertChatDeleted() },
				Timber::e)
		disposable.autoDispose()
	}

	override fun closeScreen() {
		// Navigates straight to the chat list, with no Rx work.
		view.navigateToChatList()
	}

	override fun openMemberList() {
		// Counts pass only while the account is Online; other emissions are dropped by the filter.
		// Non-admins are sent 0, so every passing emission updates the view but only admins see
		// the real number.
		val disposable = interactor.observeMembersCount()
			.subscribeOn(Schedulers.io())
			.filter { interactor.getAccountOnlineStatus() == OnlineStatus2.Online }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					if (interactor.getChatMemberRoleFromCache() == ChatMemberRole2.Admin) {
						view.setMembersCount(it)
					} else {
						view.setMembersCount(0)
					}
				},
				Timber::e)
		disposable.autoDispose()
	}

	override fun showActions(
		selectedIds: List<Long>,
		result: CheckMessageForMenu
	) {
		// Visibility comes from CheckMessageForMenu flags and selection size. Example: one
		// selected text message, role Admin, isOnlyText and isEditEnable true, isOnlyCall,
		// isWebPage and isOnlyDownloaded false: reply, edit, copy, share and forward show; copy
		// link, comment, gallery and download stay hidden.
		view.setReplyMenuVisible(selectedIds.size == 1 && !result.isOnlyCall && result.chatMemberRole == ChatMemberRole2.Admin)
		view.setEditMenuVisible(result.isOnlyText && selectedIds.size == 1 && result.isEditEnable)
		view.setCopyMenuVisible(result.isOnlyText)
		view.setCopyLinkMenuVisible(result.isWebPage && result.isOnlyText.not())
		view.setCommentMenuVisible(selectedIds.size == 1 && result.isWebPage)
		// && binds tighter than ||, so share shows in three cases: isOnlyText without
		// isOnlyDownloaded, isOnlyDownloaded without isOnlyText, or isWebPage without
		// isOnlyDownloaded.
		view.setShareMenuVisible(result.isOnlyText && result.isOnlyDownloaded.not() || result.isOnlyText.not() && result.isOnlyDownloaded || result.isWebPage && result.isOnlyDownloaded.not())
		view.setForwardMenuVisible(result.isOnlyCall.not())
		view.setSaveToGalleryMenuVisible(result.isOnlyDownloaded && result.isOnlyMedia)
		// Gallery needs downloaded media only; download also accepts downloaded attachments.
		view.setSaveToDownloadMenuVisible(result.isOnlyDownloaded && (result.isOnlyAttach || result.isOnlyMedia))
	}

	override fun onViewPaused() {
		// super<ChatPresenter> selects the base implementation; the resume-scoped subscriptions
		// are disposed after the base pause logic has run.
		super<ChatPresenter>.onViewPaused()
		channelSignalsDisposable.clear()
	}

	override fun showLeaveDialog() {
		// The clear-history option is set synchronously, before the chat-info subscription starts.
		view.setOptionsMenu(interactor.isShowClearHistory())
		val disposable = interactor.observeChatInfo()
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					// Encryption state is shown only when chatTypeProperties is non-null;
					// otherwise the emission changes nothing.
					it.chatTypeProperties?.let { properties ->
						view.showEncryptedState(properties.encrypted)
					}
				},
				Timber::e)
		disposable.autoDispose()
	}

	override fun onViewResumed() {
		super<ChatPresenter>.onViewResumed()
		onMenuCreated()
		// Every leave result is shown first on the main thread: network, last-admin and other
		// errors get their own alerts, and Ok closes the view. Only Ok continues: the role is
		// re-read on io, cached with setChatMemberRole and applied through setRoleInChat. Example:
		// LastAdminError shows its alert and is then dropped by the filter, leaving the role
		// unchanged.
		var d = interactor.onLeaveChannel()
			.subscribeOn(Schedulers.single())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext {
				when (it.result) {
					LeaveChatResult2.NetworkError    -> {
						view.showNetworkError()
					}
					LeaveChatResult2.LastAdminError  -> {
						view.showLastAdminError()
					}
					LeaveChatResult2.Ok              -> {
						view.closeView()
					}
					LeaveChatResult2.InvalidId,
					LeaveChatResult2.UnknownError,
					LeaveChatResult2.NotForSingleChat -> {
						view.showUnknownErrorAlert()
					}
				}
			}
			.observeOn(Schedulers.io())
			.filter { it.result == LeaveChatResult2.Ok }
			.map { interactor.getMyRoleInChat() }
			.doOnNext { interactor.setChatMemberRole(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ setRoleInChat(it) },
				Timber::e)
		// Added to channelSignalsDisposable instead of autoDispose, so it lives only from this
		// resume until the next pause.
		d.addTo(channelSignalsDisposable)

		// Deleting and leaving the channel closes the screen, observed on the main thread.
		d = interactor.onDeleteAndLeaveChannel()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ view.closeView() },
				Timber::e)
		d.addTo(channelSignalsDisposable)
	}


	// the screen's calls the presenter answers besides
	override fun deleteChannel() {
		// Runs on io and only logs the outcome; no view method is called here.
		val disposable = interactor.deleteChannel()
			.subscribeOn(Schedulers.io())
			.subscribe({ Timber.d("onDeleteChannelConfirm") }, Timber::e)
		disposable.autoDispose()
	}

	/**
	 * The message id is passed unchanged to performPlayerAction and its result is returned.
	 */
	override fun copyLink(messageId: Long) = performPlayerAction(messageId)

	// the chat's loading (subscription, messages) began with loadChat and is kept, as the group chat keeps it
	override fun onViewCreated() = Unit
}
