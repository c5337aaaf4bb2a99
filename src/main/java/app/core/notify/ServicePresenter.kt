package app.core.notify

import app.chat.api.ChatEventSink
import app.chat.model.CallType
import app.chat.model.ChatType
import app.chat.model.MessageContentType
import app.chat.model.MessageServiceType
import app.chat.model.MessageSignal
import app.chat.model.MessageDirection
import app.chat.model.AlsaToConsentResult
import app.core.service.CoreController
import app.core.service.CoreStatus
import app.core.state.CoreState
import app.core.state.isBusy
import app.core.state.isConnectingOrStarting
import app.core.state.isOnlineIdle
import app.notification.AppNotifier
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ServicePresenter : PushCallListener {
    lateinit var interactor: CoreController
    lateinit var notificationProvider: AppNotifier
    private var disposables = CompositeDisposable()
    lateinit var service: ChatEventSink

    override fun onDisconnect() {
        disposeAll()
    }

    override fun onConnect() {
        disposeAll()
        val completable = interactor.signalCoreState2()
            .doAfterNext {
                if (!it.online) {
                    service.onStart()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(::handleState, HandleStateErrorLogger)
        addDisposable(completable)

        val eventCompletable = interactor.signalCoreEvents()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: AlsaToConsentResult ->
                service.onMessageEdited(event.chatId, event.url, event.consentId)
            }, AlsaToConsentErrorLogger)
        addDisposable(eventCompletable)

        val signalStopComplete = interactor.signalCoreStopWithUnreadMessages()
            .subscribe(StopUnreadMessagesLogger, Timber::e)
        addDisposable(signalStopComplete)

        val handleNameChangeCompletable = interactor.signalUserName()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ service.onStop() }, Timber::e)
        addDisposable(handleNameChangeCompletable)

        addGlobalMessageAddedListener()
    }

    override fun onRing(token: String) {
        val completable = interactor
            .sendPushToken2(token)
            .subscribeOn(Schedulers.single())
        addDisposable(completable.subscribeCompletable())
    }

    override fun onCallStateChange(
        coreState: CoreStatus, from: String, about: String
    ) {
        if (coreState == CoreStatus.CORE_IMPORT_DATA) {
            if (interactor.isUserNameRequired) {
                service.onSettingChanged(from, about)
            } else {
                service.onListUpdated(from, about)
            }
        } else {
            val chatId: Long = interactor.stopDelayMillis
            if (chatId == -1L) {
                service.onPreferenceChanged(from, about)
            } else {
                val single =
                    interactor.getChatType(chatId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { chatType: ChatType ->
                                when (chatType) {
                                    ChatType.Single -> {
                                        service.onChatCreated(chatId, from, about)
                                    }
                                    ChatType.Private -> {
                                        service.onChatRemoved(chatId, from, about)
                                    }
                                    ChatType.Channel -> {
                                        service.onMessageDeleted(chatId, from, about)
                                    }
                                    ChatType.Group -> {
                                        service.onChatUpdated(chatId, from, about)
                                    }
                                    else -> {
                                        service.onPreferenceChanged(from, about)
                                    }
                                }
                            }, Timber::e
                        )
                addDisposable(single)
            }
        }
    }

    override fun onError(token: String) {
        val completable = interactor
            .sendPushTokenHuawei2(token)
            .subscribeOn(Schedulers.single())
        addDisposable(completable.subscribeCompletable())
    }

    fun addGlobalMessageAddedListener() {
        val completable: Disposable = interactor.messageSignal2
            .observeOn(Schedulers.io())
            .subscribe({ messageSignal: MessageSignal ->
                when (messageSignal.chatType) {
                    ChatType.Single -> {
                        if (messageSignal.mimeType != MessageContentType.Unknown) {
                            when (messageSignal.messageType) {
                                MessageDirection.Incoming -> showSingleIncoming(messageSignal)
                                MessageDirection.ServiceMessage -> showServiceNotification(messageSignal)
                                else -> Timber.d("addGlobalMessageAddedListener ${messageSignal.chatType}")
                            }
                        }
                    }
                    ChatType.Channel, ChatType.Group -> {
                        when (messageSignal.messageType) {
                            MessageDirection.Incoming -> showGroupIncoming(messageSignal)
                            MessageDirection.ServiceMessage -> showServiceNotification(messageSignal)
                            else -> Timber.d("addGlobalMessageAddedListener ${messageSignal.chatType}")
                        }
                    }
                    ChatType.Private, ChatType.InvalidId -> {
                        Timber.d("addGlobalMessageAddedListener")
                    }
                }
            }, MessageSignalErrorLogger)
        addDisposable(completable)
    }

    private fun addDisposable(disposable: Disposable) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    private fun shouldNotify(state: CoreState) =
        state.applicationInBackground
                && !state.isConnectingOrStarting()
                && !state.coreStopped
                && interactor.isCoreReady

    private fun disposeAll() {
        disposables.dispose()
    }

    private fun handleState(state: CoreState) {
        if (shouldNotify(state)) {
            service.onSessionChanged(state.toCoreServiceState())
        } else {
            service.onSync()
        }
        if (state.coreStopped) {
            service.onOnlineChanged(interactor.hasUnreadMessages())
        }
        if (state.isOnlineIdle() && isCoreImportEnabled()) {
            service.onStop()
        }
    }

    private fun isCoreImportEnabled(): Boolean {
        return interactor.isStaleSinceLastSync
    }

    // Maps the core connection state to the state shown by the foreground service.
    private fun CoreState.toCoreServiceState(): CoreStatus = when {
        !online -> CoreStatus.CORE_NO_CONNECTION
        importingAccountData -> CoreStatus.CORE_IMPORT_DATA
        isBusy() -> CoreStatus.CORE_ACTIVE
        else -> CoreStatus.CORE_WAITING
    }

    /*****************************************************************************
     *                        Message Handler                                      *
     ****************************************************************************/
    private fun showGroupIncoming(message: MessageSignal) {
        if (message.isChatMuted) return
        when (message.mimeType) {
            MessageContentType.Text,
            MessageContentType.TextWithPreview,
            MessageContentType.MiniBubble -> notificationProvider.showPollAlert(message)
            MessageContentType.Voice -> notificationProvider.showSystemWarning(message)
            MessageContentType.Attachment -> notificationProvider.showContactAlert(message)
            MessageContentType.Image -> notificationProvider.clearChannelGroup(message)
            MessageContentType.Sticker -> notificationProvider.showAudioCall(message)
            else -> Unit
        }
    }

    private fun showServiceNotification(message: MessageSignal) {
        val info = message.messageInfo
        if (info != null) {
            when (info.serviceMessageType) {
                MessageServiceType.CallService -> {
                    val callRecord = message.callMessage
                    if (callRecord != null) {
                        when (callRecord.callType) {
                            CallType.Incoming -> notificationProvider.showSyncProgress(message)
                            CallType.Outgoing -> notificationProvider.hideTypingIndicator(message)
                            CallType.Busy -> notificationProvider.showReactionAlert(message)
                            CallType.Canceled -> notificationProvider.cancelSecurityAlert(message)
                            CallType.Declined -> notificationProvider.showCustomAlert(message)
                            CallType.Missed -> notificationProvider.hideUpdateAlert(message)
                            CallType.Error -> notificationProvider.notifyIncomingCall(message)
                            else -> Unit
                        }
                    }
                }
                MessageServiceType.Unknown -> notificationProvider.dismissReminder(message)
                MessageServiceType.GroupChatCreated -> {
                    if (info.isSenderYou) notificationProvider.showStickerAlert(message)
                    else notificationProvider.cancelLowStorage(message)
                }
                MessageServiceType.GroupChatUserAdded -> {
                    if (info.isSenderYou) notificationProvider.cancelCallAlert(message)
                    else notificationProvider.showLinkAlert(message)
                }
                MessageServiceType.GroupChatUserExcluded -> notificationProvider.showGroupInvite(
                    message
                )
                MessageServiceType.GroupChatYouAreExcluded -> {
                    notificationProvider.notifyGroupUserExcluded(
                        message
                    )
                }
                MessageServiceType.GroupChatUserExit -> {
                    if (info.isSenderYou) notificationProvider.showPaymentAlert(message)
                    else notificationProvider.updateBadgeCount(message)
                }
                MessageServiceType.GroupChatNameChanged -> {
                    if (info.isSenderYou) notificationProvider.showDeliveryFailure(message)
                    else notificationProvider.cancelAudioCall(message)
                }
                MessageServiceType.GroupChatAvatarChanged -> {
                    if (info.isSenderYou) notificationProvider.showInviteAlert(message)
                    else notificationProvider.showFileTransfer(message)
                }
                MessageServiceType.GroupChatClosed -> {
                    if (info.isSenderYou) notificationProvider.showGroupSummary(message)
                    else notificationProvider.showReadReceipt(message)
                }
                MessageServiceType.GroupChatJoined -> {
                    if (info.isSenderYou) notificationProvider.showUpdateAlert(message)
                    else notificationProvider.cancelChatNotification(message)
                }
                MessageServiceType.ChannelCreated -> {
                    if (info.isSenderYou) notificationProvider.showChatReply(message)
                    else notificationProvider.showMessagePreview(message)
                }
                MessageServiceType.ChannelUserAdded -> {
                    if (info.isSenderYou) notificationProvider.cancelLedAlert(message)
                    else notificationProvider.hideStatusUpdate(message)
                }
                MessageServiceType.ChannelUserExcluded -> notificationProvider.showVoiceNote(
                    message
                )
                MessageServiceType.ChannelYouAreExcluded -> notificationProvider.showBlockedAlert(
                    message
                )
                MessageServiceType.ChannelUserExit -> {
                    if (info.isSenderYou) notificationProvider.showBackupResult(message)
                    else notificationProvider.showMediaAlert(message)
                }
                MessageServiceType.ChannelNameChanged -> {
                    if (info.isSenderYou) notificationProvider.unmuteChatAlerts(message)
                    else notificationProvider.showVideoCall(message)
                }
                MessageServiceType.ChannelAvatarChanged -> {
                    if (info.isSenderYou) notificationProvider.showReminderAlert(message)
                    else notificationProvider.cancelFileTransfer(message)
                }
                MessageServiceType.ChannelClosed -> {
                    if (info.isSenderYou) notificationProvider.removeStaleAlerts(message)
                    else notificationProvider.showMentionAlert(message)
                }
                MessageServiceType.ChannelJoined -> {
                    if (info.isSenderYou) notificationProvider.showEventAlert(message)
                    else notificationProvider.showLowStorage(message)
                }
                MessageServiceType.ScreenshotTaken -> {
                    if (!info.isSenderYou) notificationProvider.showPinnedMessage(message)
                    else Timber.d("serviceMessageType ${info.serviceMessageType}")
                }
                MessageServiceType.ChannelAdminRightsAssigned -> {
                    if (info.isSenderYou) notificationProvider.showNewDeviceAlert(message)
                    else notificationProvider.muteChatAlerts(message)
                }
                MessageServiceType.GroupChatAdminRightsAssigned -> {
                    if (info.isSenderYou) notificationProvider.cancelSyncProgress(message)
                    else notificationProvider.cancelInviteAlert(message)
                }
                MessageServiceType.ChannelAdminRightsUnAssigned -> {
                    if (info.isSenderYou) notificationProvider.showContactJoined(message)
                    else notificationProvider.showLocationAlert(message)
                }
                MessageServiceType.GroupChatAdminRightsUnAssigned -> {
                    if (info.isSenderYou) notificationProvider.dismissLoginAlert(message)
                    else notificationProvider.showLoginAlert(message)
                }
                MessageServiceType.SingleChatCreated,
                MessageServiceType.ConferenceCallStarted,
                MessageServiceType.UserJoinedMessenger -> {
                    Timber.d("serviceMessageType ${info.serviceMessageType}")
                }
            }
        }
    }

    private fun showSingleIncoming(message: MessageSignal) {
        if (message.isChatMuted) return
        when (message.mimeType) {
            MessageContentType.Text,
            MessageContentType.TextWithPreview,
            MessageContentType.MiniBubble -> notificationProvider.showSecurityAlert(message)
            MessageContentType.Voice -> notificationProvider.showStatusUpdate(message)
            MessageContentType.Attachment -> notificationProvider.cancelVideoCall(message)
            MessageContentType.Image -> notificationProvider.showDocumentAlert(message)
            MessageContentType.Sticker -> notificationProvider.notifyMissedCall(message)
            else -> Unit
        }
    }
}
