package app.chat.presenter

import app.analytics.events.AnalyticsEventSink
import app.base.BaseInteractor
import app.billing.repository.BillingRepositoryApi
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.files.FileRepository
import app.chat.list.ChatListRepository
import app.chat.model.CheckMessageForMenu
import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import app.chat.model.MessageServiceType
import app.chat.model.SearchMessagesHolder
import app.chat.search.ChatSearchGateway
import app.chats.ChatsInteractor
import app.chats.messages.MessageSource
import app.core.chatlink.ChatLinkChecker
import app.prefs.AppSettings
import app.sensor.proximity.ProximitySource
import app.signal.call.SignalCallService
import app.vibration.VibratorControl
import dagger.Lazy
import io.reactivex.Single

/**
 * Base interactor of every chat screen: the repositories of the open chat and what all chats share
 */
abstract class ChatInteractor : BaseInteractor(), ChatDataSource {

    lateinit var analyticsRepository: AnalyticsEventSink

    lateinit var baseMessageRepository: MessageSource

    lateinit var billingRepository: BillingRepositoryApi

    lateinit var callsRepository: SignalCallService

    lateinit var navigator: SearchMessagesHolder

    lateinit var chatFeaturesToggleEntity: ChatLinkChecker

    lateinit var chatListRepository: ChatListRepository

    lateinit var contactProfileRepository: ContactProfileRepository

    lateinit var fileController: FileRepository

    lateinit var lazyChatProfileRepository: Lazy<ChatProfileRepository>

    lateinit var lazyChatRepository: Lazy<MessengerGateway>

    lateinit var lazyContactRepository: Lazy<ContactRepository>

    lateinit var lazyMessageRepository: Lazy<ChatsInteractor>

    lateinit var lazyProximitySensor: Lazy<ProximitySource>

    lateinit var lazyShareRepository: Lazy<ChatSearchGateway>

    lateinit var lazyVibrator: Lazy<VibratorControl>

    lateinit var preferences: AppSettings

    val chatProfileRepository: ChatProfileRepository
        get() = lazyChatProfileRepository.get()

    val chatRepository: MessengerGateway
        get() = lazyChatRepository.get()

    val contactRepository: ContactRepository
        get() = lazyContactRepository.get()

    val messageRepository: ChatsInteractor
        get() = lazyMessageRepository.get()

    val proximitySensor: ProximitySource
        get() = lazyProximitySensor.get()

    val shareRepository: ChatSearchGateway
        get() = lazyShareRepository.get()

    val vibrator: VibratorControl
        get() = lazyVibrator.get()

    override fun getChatId(): Long = chatProfileRepository.getSelectedChatId()

    fun getIdChat(): Long = getChatId()

    override fun observeResults(ids: List<Long>): Single<CheckMessageForMenu> =
        Single.fromCallable { checkMessageForMenu2(ids) }

    /**
     * What the selected messages [selectedIds] allow in the message menu
     */
    open fun checkMessageForMenu2(selectedIds: List<Long>): CheckMessageForMenu {
        val result = CheckMessageForMenu()
        val messages = selectedIds.mapNotNull { baseMessageRepository.getMessage(it) }
        if (messages.isEmpty()) return result
        val types = messages.map { it.mimeType }
        result.isOnlyText = types.all { it == MessageContentType.Text }
        result.isWebPage = messages.size == 1 && types[0] == MessageContentType.TextWithPreview
        result.isMimiBubble = types.all { it == MessageContentType.MiniBubble }
        result.isOnlyMedia = types.all { it == MessageContentType.Image }
        result.isOnlyAttach = types.all { it == MessageContentType.Attachment }
        result.isOnlyCall = messages.all { it.serviceMessageType == MessageServiceType.CallService }
        result.isOnlyDownloaded = types.none { it == MessageContentType.MiniBubble } &&
                messages.all { it.contentState == MessageContentState2.MessageContentAvailable }
        result.isEditEnable = messages.size == 1 && messages[0].isSenderYou && !messages[0].forwardedFlag &&
                (types[0] == MessageContentType.Text || types[0] == MessageContentType.TextWithPreview ||
                        types[0] == MessageContentType.MiniBubble)
        return result
    }
}
