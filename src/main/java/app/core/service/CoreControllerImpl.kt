/*
 * Connects the core repositories to the streams and one-shot calls of the core service. Message
 * signals are filtered so that only those without more to follow pass through. Each one is then
 * changed in place by enrich functions, chosen by chat type, message direction and content type,
 * which make synchronous repository lookups. Subscribing to signalCoreState2 drives a
 * Handler-based stop timer: a background, idle state posts a delayed stopCore, and any other state
 * cancels it. signalCoreStopWithUnreadMessages writes the unread flag into the shared
 * CoreStateEntity that hasUnreadMessages reads. The lateinit dependencies must be assigned before
 * the members that use them are called.
 */
package app.core.service

import android.os.Handler
import app.account.repository.AccountRepositoryApi
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.model.ChatType2
import app.chat.model.MessageContentType
import app.chat.model.MessageDirection
import app.chat.model.MessageServiceType
import app.chat.model.MessageSignal
import app.chat.model.AlsaToConsentResult
import app.chat.model.ResultCallbacks
import app.chat.model.TotalUnreadMessagesCountChanged
import app.chat.signals.AccountState
import app.chats.ChatsInteractor
import app.chats.messages.MessageSource
import app.container.ContainerState
import app.container.state.ContainerApi
import app.core.contact.CoreResultType
import app.core.control.CoreGateway
import app.core.state.CoreState
import app.core.state.CoreStateSource
import app.di.bundle.first.SecurityGateway
import app.prefs.AppSettings
import com.taldanex.apigen.enums.PushTokenType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import timber.log.Timber
import java.util.concurrent.Callable

class CoreControllerImpl: CoreController {
    // region Fields & Getters

    lateinit var coreApiRepository: CoreGateway
    /**
     * Each dependency here is assigned from outside after construction; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var serviceInfoRepository: SecurityGateway
    lateinit var coreStateRepository: CoreStateSource
    lateinit var messageRepository: ChatsInteractor
    /**
     * Shared state: this class writes hasUnreadMessages into it and reads the delay used for a
     * scheduled stop from it.
     */
    lateinit var coreStateEntity: CoreStateEntity
    /**
     * Supplies the contact-import timestamp used by isStaleSinceLastSync and the value that
     * stopDelayMillis returns.
     */
    lateinit var preferences: AppSettings
    lateinit var chatRepository: MessengerGateway
    lateinit var contactRepository: ContactRepository
    lateinit var baseMessageRepository: MessageSource
    lateinit var chatProfileRepository: ChatProfileRepository
    lateinit var accountRepository: AccountRepositoryApi
    lateinit var containerRepository: ContainerApi
    lateinit var settingsRepository: ContactProfileRepository

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this controller,
     * so that thread needs a Looper, and a posted stopCore runs on it.
     */
    private val handler = Handler()
    /**
     * Held as one instance so that removeCallbacks can match and drop the exact runnable that
     * scheduleStop posted.
     */
    private val stopCoreRunnable = Runnable { stopCore() }

    // endregion

    // region Core state

    private object UnreadCountMapper: Function<TotalUnreadMessagesCountChanged, Boolean> {
        /**
         * Turns the total into a flag: a count of 3 gives true, while 0 or any negative count
         * gives false.
         */
        override fun apply(changed: TotalUnreadMessagesCountChanged): Boolean {
            return changed.count > 0
        }
    }

    object NotMoreMessagesFilter: Predicate<MessageSignal> {
        /**
         * Lets through only signals whose haveMore is false, so messageSignal2 drops those marked
         * as having more to follow.
         */
        override fun test(t: MessageSignal): Boolean {
            return !t.haveMore
        }
    }

    /**
     * Each read of this property builds a new chain. Enrichment runs inside map on the emitting
     * thread and makes synchronous repository calls for every signal.
     */
    override val messageSignal2: Observable<MessageSignal>
        get() = baseMessageRepository.observeMessages()
            .filter(NotMoreMessagesFilter)
            .map { enrichWithChatInfo(it) }

    /**
     * Stores the chat type on the signal first, then dispatches on it. Group and Channel go
     * through enrichWithMessageInfo, Single goes through enrichSingleChatMessage, and Private or
     * any other type keeps only chatType. The same instance is changed and returned.
     */
    private fun enrichWithChatInfo(message: MessageSignal): MessageSignal {
        message.chatType = chatRepository.getChatSettings(message.chatId)
        when(message.chatType) {
            ChatType2.Private -> {}
            ChatType2.Group -> enrichWithMessageInfo(message)
            ChatType2.Channel -> enrichWithMessageInfo(message)
            ChatType2.Single -> enrichSingleChatMessage(message)
            else -> {}
        }
        return message
    }
    /**
     * Fills mimeType, contactId and messageType before branching, because enrichIncomingMessage
     * reads mimeType and contactId and enrichServiceMessage reads contactId. The outgoing,
     * another-device and unknown directions stop after these three fields.
     */
    private fun enrichWithMessageInfo(message: MessageSignal): MessageSignal {
        message.mimeType = baseMessageRepository.getMimeType(message.messageId)
        message.contactId = contactRepository.getMessageContactId(message.messageId)
        message.messageType = baseMessageRepository.getMessageType(message.messageId)

        when(baseMessageRepository.getMessageType(message.messageId)) {
            MessageDirection.Incoming -> {
                enrichIncomingMessage(message)
            }
            MessageDirection.Outgoing -> {}
            MessageDirection.ServiceMessage -> {
                enrichServiceMessage(message)
            }
            MessageDirection.MyOutgoingMessageFromAnotherDevice -> {}
            MessageDirection.UnknownMessage -> {}
        }
        return message
    }

    /**
     * Loads the stored message; if none is found, the signal is returned with only messageInfo
     * set, to null. Otherwise it adds the chat name, the sender's display name from contactId, and
     * a text or target that depends on the service type.
     */
    private fun enrichServiceMessage(message: MessageSignal): MessageSignal {
        message.messageInfo = baseMessageRepository.getMessage(message.messageId)
        if (message.messageInfo == null) return message

        message.messageInfo?.also { messageInfo ->
            message.chatName = chatProfileRepository.getChatName(message.chatId)
            // The mute state is looked up only when the stored message is incoming; otherwise
            // isChatMuted is left as it was.
            if (messageInfo.type == MessageDirection.Incoming) {
                message.isChatMuted = chatRepository.isChatBlocked(message.chatId)
            }

            message.who = contactRepository.getContactDisplayName(message.contactId)

            when (messageInfo.serviceMessageType) {
                MessageServiceType.SingleChatCreated -> {
                    message.text = messageInfo.text
                }

                // Builds the call record from the signal's current text together with the message
                // id, not from the stored message's text.
                MessageServiceType.CallService -> {
                    message.callMessage = baseMessageRepository.getCallRecord(message.text, message.messageId)
                }

                MessageServiceType.GroupChatUserAdded,
                MessageServiceType.GroupChatUserExcluded,
                MessageServiceType.GroupChatYouAreExcluded,
                MessageServiceType.ChannelUserAdded,
                MessageServiceType.ChannelUserExcluded,
                MessageServiceType.ChannelYouAreExcluded,
                MessageServiceType.ScreenshotTaken -> {
                    // The stored text is read as a contact id. Text 42 looks up contact 42, while
                    // non-numeric text such as abc falls back to -1.
                    message.whom = contactRepository.getContactDisplayName(messageInfo.text.toLongOrNull() ?: -1)
                }

                MessageServiceType.GroupChatCreated,
                MessageServiceType.GroupChatUserExit,
                MessageServiceType.GroupChatNameChanged,
                MessageServiceType.GroupChatAvatarChanged,
                MessageServiceType.GroupChatAdminRightsAssigned,
                MessageServiceType.GroupChatClosed,
                MessageServiceType.GroupChatJoined,
                MessageServiceType.ConferenceCallStarted,
                MessageServiceType.GroupChatAdminRightsUnAssigned,
                MessageServiceType.UserJoinedMessenger,
                MessageServiceType.ChannelCreated,
                MessageServiceType.ChannelUserExit,
                MessageServiceType.ChannelNameChanged,
                MessageServiceType.ChannelAvatarChanged,
                MessageServiceType.ChannelAdminRightsAssigned,
                MessageServiceType.ChannelAdminRightsUnAssigned,
                MessageServiceType.ChannelClosed,
                MessageServiceType.ChannelJoined -> {
                    // For these types the text becomes the service type's own toString value, for
                    // example ChannelCreated.
                    message.text = messageInfo.serviceMessageType.toString()
                }

                MessageServiceType.Unknown -> {
                    message.text = messageInfo.text
                }
            }
        }
        return message
    }
    /**
     * Used for incoming messages in group and channel chats. It sets the chat name and, from
     * contactId, the sender title, then picks where the text comes from by content type.
     */
    private fun enrichIncomingMessage(message: MessageSignal): MessageSignal {
        message.chatName = chatProfileRepository.getChatName(message.chatId)
        message.sender = chatRepository.getChatTitle(message.contactId)
        // Text, MiniBubble and Attachment read the stored text directly. The other named types
        // take the title from observeChatMessages when its result type is Ok, and an empty string
        // otherwise. Unknown and any unmatched type give an empty string.
        message.text = when (message.mimeType) {

            MessageContentType.Text -> {
                baseMessageRepository.getMessageText(message.messageId)
            }

            MessageContentType.TextWithPreview -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }

            MessageContentType.MiniBubble -> {
                baseMessageRepository.getMessageText(message.messageId)
            }

            MessageContentType.Voice -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }

            MessageContentType.ServiceMessage -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }

            MessageContentType.Attachment -> {
                baseMessageRepository.getMessageText(message.messageId)
            }

            MessageContentType.Image -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }

            MessageContentType.Sticker -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }

            MessageContentType.Backup -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }
            MessageContentType.Contact -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }
            MessageContentType.Removed -> {
                val response = messageRepository.observeChatMessages(message.messageId)
                if (response.type == CoreResultType.Ok) {
                    response.result.title
                } else {
                    ""
                }
            }
            MessageContentType.Unknown -> { "" }
            else -> ""
        }.toString()
        // Every incoming message on this path gets its mute flag, whatever its content type.
        message.isChatMuted = chatRepository.isChatBlocked(message.chatId)
        return message
    }
    /**
     * Single-chat counterpart of enrichWithMessageInfo. It sets mimeType and messageType but not
     * contactId, so a service message's sender name here uses whatever contactId the signal
     * already carried.
     */
    private fun enrichSingleChatMessage(message: MessageSignal): MessageSignal {
        message.mimeType = baseMessageRepository.getMimeType(message.messageId)
        message.messageType = baseMessageRepository.getMessageType(message.messageId)

        when(message.messageType) {
            MessageDirection.Incoming -> {
                enrichIncomingSingleMessage(message)
            }

            MessageDirection.Outgoing -> {}

            MessageDirection.ServiceMessage -> {
                enrichServiceMessage(message)
            }

            MessageDirection.MyOutgoingMessageFromAnotherDevice -> {}
            MessageDirection.UnknownMessage -> {}
            else -> {}
        }

        return message
    }


    /**
     * Unlike the group path, this sets no sender. Only Text, MiniBubble, TextWithPreview and
     * Attachment produce text, Attachment giving the content file name; every other type gives an
     * empty string.
     */
    private fun enrichIncomingSingleMessage(message: MessageSignal): MessageSignal {
        message.chatName = chatProfileRepository.getChatName(message.chatId)
        message.text = when(message.mimeType) {

            MessageContentType.Unknown -> {""}

            MessageContentType.Text -> {
                chatRepository.getUserName(message.messageId)
            }

            MessageContentType.TextWithPreview -> {
                val result = messageRepository.observeChatMessages(message.messageId)
                if(result.type == CoreResultType.Ok) {
                    result.result.title
                } else {
                    ""
                }
            }
            MessageContentType.MiniBubble -> {
                chatRepository.getUserName(message.messageId)
            }
            MessageContentType.Voice -> {""}
            MessageContentType.ServiceMessage -> {""}
            MessageContentType.Attachment -> {
                baseMessageRepository.getContentFileName(message.messageId)
            }
            MessageContentType.Image -> {""}
            MessageContentType.Sticker -> {""}
            MessageContentType.Backup -> {""}
            MessageContentType.Contact -> {""}

            MessageContentType.Removed -> {""}
            else -> ""
        }.toString()
        message.isChatMuted = chatRepository.isChatBlocked(message.chatId)
        return message
    }

    // endregion

    override val isStaleSinceLastSync: Boolean
        get() { 
            val currentTime = System.currentTimeMillis()
            val lastSync = preferences.startTimeImportContacts
            // Contacts are considered stale if last sync was more than 60 minutes ago
            val staleThresholdInMillis = 60 * 60 * 1000
            // The comparison is strict against 3,600,000 ms. With lastSync at 1,000 and now at
            // 3,601,000, the gap equals the threshold and the result is false; one millisecond
            // later it is true.
            return (currentTime - lastSync) > staleThresholdInMillis
        }

    /**
     * True only when the account state is exactly NeedSetUserName.
     */
    override val isUserNameRequired: Boolean
        get() = accountRepository.getAccountState2() == AccountState.NeedSetUserName

    override fun signalUserName(): Observable<String> {
        return contactRepository.observeUserJoinedCredentials()
    }

    /**
     * All three checks must pass. They run left to right and stop at the first false, so container
     * and account state are queried only after the core reports that it has started.
     */
    override val isCoreReady: Boolean
        get() = coreStateRepository.isCoreStarted()
                && containerRepository.getContainerState() == ContainerState.OPENED
                && accountRepository.getAccountState2() == AccountState.Ready

    /**
     * Shows whether Core has any unread messages.
     */
    override fun hasUnreadMessages(): Boolean {
        // Returns the cached flag, which changes only through signalCoreStopWithUnreadMessages
        // while that stream has a subscriber.
        return coreStateEntity.hasUnreadMessages
    }

    override val stopDelayMillis: Long
        get() = preferences.chatId

    /**
     * Each unread total becomes a boolean that is both emitted and written into coreStateEntity,
     * so hasUnreadMessages matches the last value a subscriber received.
     */
    override fun signalCoreStopWithUnreadMessages(): Observable<Boolean> = messageRepository
        .observeUnreadCount()
        .map(UnreadCountMapper)
        .doOnNext { coreStateEntity.hasUnreadMessages = it }

    /**
     * Stop scheduling happens only as a side effect of this stream. Each emitted state goes to
     * handleState2 before it reaches the subscriber, so without a subscription no stop is posted
     * or cancelled.
     */
    override fun signalCoreState2(): Observable<CoreState> = coreStateRepository
        .observeCoreState()
        .doOnNext { handleState2(it) }


    override fun signalCoreEvents(): Observable<AlsaToConsentResult> = coreStateRepository
        .observeAlsatoConsent()


    /**
     * fromCallable defers the work until subscription and runs it on the subscribing thread; an
     * exception thrown by setPushToken becomes onError.
     */
    override fun sendPushTokenHuawei2(pushToken: String): Completable =
        Completable.fromCallable(SendHuaweiPushTokenTask(pushToken, this))

    /**
     * Sends the token tagged as Huawei. A blank token is only logged, and the Completable still
     * completes normally.
     */
    private class SendHuaweiPushTokenTask(private val pushToken: String,
                                          private val controller: CoreControllerImpl): Callable<Any> {

        override fun call(): Any {
            sendToken()

            // fromCallable ignores the callable's value, so Unit is returned only to satisfy the
            // Any return type.
            return Unit
        }

        private fun sendToken() {
            if (pushToken.isNotBlank()) {
                controller.serviceInfoRepository.setPushToken(pushToken, PushTokenType.Huawei)
            } else {
                Timber.e("Token is EMPTY!")
            }
        }
    }

    override fun sendPushToken2(pushToken: String): Completable =
        Completable.fromCallable(SendPushTokenTask(pushToken, this))

    /**
     * Works the same as the Huawei task, except that the token type is Default.
     */
    private class SendPushTokenTask(private val pushToken: String,
                                    private val controller: CoreControllerImpl) : Callable<Any> {

        override fun call(): Any {
            sendToken()
            return Unit
        }

        private fun sendToken() {
            if (pushToken.isNotBlank()) {
                controller.serviceInfoRepository.setPushToken(pushToken, PushTokenType.Default)
            } else {
                Timber.e("Token is EMPTY!")
            }
        }
    }
    /**
     * Asks the core to stop and only logs which of the four outcomes came back; no outcome changes
     * the controller's state or retries.
     */
    private fun stopCore() {
        coreApiRepository.stopCoreWith(
            ResultCallbacks(
                {
                    Timber.d("!!! core stop result Ok")
                },
                {
                    Timber.d("!!! core stop result Fail")
                },
                {
                    Timber.d("!!! core stop result TooOften")
                },
                {
                    Timber.d("!!! core stop result Expired")
                }
            )
        )
    }
    /**
     * In the foreground, a pending stop is always cancelled. In the background, a stop is posted
     * when shouldScheduleStop allows it and cancelled otherwise, so the timer follows the latest
     * state.
     */
    private fun handleState2(state: CoreState) {
        if (state.applicationInBackground) {
            if (shouldScheduleStop(state)) {
                scheduleStop()
            } else {
                cancelScheduledStop()
            }
        } else {
            cancelScheduledStop()
        }
    }

    // Core may be stopped while connecting to frontend or when nothing is in progress
    private fun shouldScheduleStop(state: CoreState): Boolean {
        // A background state with callInProcess true and connectingToFrontend false gives false,
        // so the stop is cancelled. The same state with connectingToFrontend true gives true,
        // whatever the other flags are.
        return (state.connectingToFrontend)
            || (!state.ringing
                && !state.startingNewCall
                && !state.startingNewGroupCall
                && !state.callInProcess
                && !state.sendingMessages
                && !state.sendingFiles
                && !state.receivingMessages
                && !state.receivingFiles
                && !state.playingAudioMessage
                && !state.coreIsStarting
                && !state.coreIsStopping
                && !state.coreStopped
                && !state.fetchingContactData
                && !state.fetchingGroupsData
                && !state.writingContainerFile
                && !state.toneIsPlaying
            && !state.importingAccountData)
    }

    private fun scheduleStop() {
        // The delay comes from coreStateEntity, 10,000 ms with CoreStateEntityImpl, and not from
        // this class's stopDelayMillis property. Each call posts another copy of the runnable;
        // cancelScheduledStop removes all pending copies at once.
        handler.postDelayed(stopCoreRunnable, coreStateEntity.stopDelayMillis)
    }

    private fun cancelScheduledStop() {
        handler.removeCallbacks(stopCoreRunnable)
    }


    /**
     * Runs when subscribed. A chat whose contact id matches the user's own contact id is reported
     * as Private unless its stored type is Group, so a Single or Channel chat with that contact
     * also comes back as Private. Any other chat keeps its stored type.
     */
    override fun getChatType(chatId: Long): Single<ChatType2> {
        return Single.fromCallable(Callable {
            // Проверяем тип чата
            val chatSettings = chatRepository.getChatSettings(chatId)
            val group = chatRepository.getChatSettings(chatId) == ChatType2.Group
            val contactId = contactRepository.getContactIdByChatId(chatId)

            // Если контакт чата — это мы сами и чат не групповой, возвращаем Private
            if (contactId == chatRepository.getMyContactId() && !group) {
                ChatType2.Private
            } else {
                chatSettings
            }
        })
    }

}
