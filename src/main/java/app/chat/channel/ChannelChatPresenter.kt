/*
 * Channel-specific chat presenter built on ChatInteractor: it reads and writes the member role
 * through ChatChannelRepository, and turns repository event streams into per-chat signals by
 * matching each event's chat id against getIdChat() or getChatId(). One-shot lookups are wrapped
 * in Single.fromCallable or Completable.fromCallable, so repository reads run at subscription on
 * whatever scheduler the caller picks. Event methods return cold wrappers over repository streams;
 * nothing happens until the caller subscribes. Both lateinit fields must be injected before any
 * role or feature-toggle method runs.
 */
package app.chat.channel

import app.analytics.events.AnalyticsEventKind as EventType
import app.chat.model.ChatMemberRole
import app.chat.model.CheckMessageForMenu
import app.chat.model.MessageDeliveryStatus2 as MessageDeliveryStatus
import app.chat.presenter.ChatInteractor
import app.chat.repository.ChatChannelRepository
import app.chat.result.LeaveChatResult
import app.core.verify.Verifier
import app.messages.webpage.MiniBubbleMessage
import app.messages.webpage.WebPageMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.chat.model.OnlineStatus2
import com.taldanex.apigen.enums.GetChatResult
import com.taldanex.apigen.enums.OnlineStatus
import org.json.JSONObject

class ChannelChatPresenter : ChatInteractor(), ChannelChatPresenterApi {

    /**
     * Must be assigned before getMyRole or setMyRole runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatChannelRepository: ChatChannelRepository

    /**
     * Backs isChannelChatFeatureEnabled; the same lateinit rule applies.
     */
    lateinit var channelChatFeatureToggle: Verifier

    /**
     * Synchronous read from ChatChannelRepository; observeMyRole is the asynchronous path.
     */
    override fun getMyRole(): ChatMemberRole = chatChannelRepository.getChatMemberRole()

    override fun setMyRole(chatMemberRole: ChatMemberRole) {
        chatChannelRepository.setChatMemberRole(chatMemberRole)
    }

    /**
     * Leaving hides this chat's id through the repository; completion or error comes straight from
     * hideChat.
     */
    override fun leaveChat(): Completable {
        return chatRepository.hideChat(getIdChat())
    }

    override fun isChannelChatFeatureEnabled() = channelChatFeatureToggle.isVerified()

    /**
     * Emits each id from observeOnlineUsers that equals this chat's id; other ids are dropped and
     * the stream stays open.
     */
    override fun signalChatClosedAndDeleted(): Observable<Long> {
        return chatRepository.observeOnlineUsers().filter { idChat ->
            idChat == getIdChat()
        }
    }

    override fun onLeaveChannel(): Observable<LeaveChatResult> {
        // take(1) ends the stream after the first result for this chat, so subscribers see at most
        // one LeaveChatResult.
        return chatRepository.observeNetworkStates().filter { ack -> ack.chatId == getIdChat() }.take(1)
    }

    override fun observeMyRole(): Single<ChatMemberRole> {
        return chatRepository.getCurrentProfile()
    }

    override fun onChatClosed(): Completable {
        // Completes as soon as the close signal for this chat arrives
        return chatRepository.observeChatIds().takeUntil { id ->
            id == getIdChat()
        }.flatMapCompletable {
            // Each id maps to an immediate completion, so the result finishes once takeUntil
            // completes after the matching id, or errors if the upstream errors.
            Completable.complete()
        }
    }


    override fun kickFromChat(): Completable {
        // Same takeUntil pattern as onChatClosed, driven by deleted chat ids: it completes once
        // this chat's id has been seen.
        return chatRepository.observeDeletedChatIds().takeUntil { chatId ->
            chatId == getIdChat()
        }.flatMapCompletable {
            Completable.complete()
        }
    }


    override fun getMessageDeliveryStatusAndRole(messageId: Long): Single<Pair<MessageDeliveryStatus, ChatMemberRole>> {
        return Single.fromCallable {
            // Both reads run on subscription, not when the method is called; an exception from
            // either becomes the Single's error.
            var status = baseMessageRepository.getDeliveryStatus(messageId)
            // The role half of the pair is taken from getNotificationSettings.
            var myRole  = chatRepository.getNotificationSettings()
            Pair(status, myRole)
        }
    }


    override fun onDeleteAndLeaveChannel(): Completable {
        // Completes after the first reaction event whose chatId matches this chat, using the same
        // takeUntil pattern.
        return chatRepository.observeMessageReactions().takeUntil { deleteAndLeaveChannelResult ->
            deleteAndLeaveChannelResult.chatId == getIdChat()
        }.flatMapCompletable {
            Completable.complete()
        }
    }


    override fun checkMessageForMenu2(selectedIds: List<Long>): CheckMessageForMenu {
        // Starts from the base class's menu check, then overwrites only chatMemberRole on that
        // same object before returning it.
        var res = super.checkMessageForMenu2(selectedIds)
        var role = chatRepository.getNotificationSettings()
        res.chatMemberRole = role

        return res
    }

    override fun signalChatRoleChanged(): Observable<ChatMemberRole> {
        // Compares against getActiveChatId(), read for each event rather than getIdChat(), so
        // results follow whichever chat the repository reports as active at that moment.
        return chatRepository.observeChatSummaries().filter { resultObject ->
            resultObject.chatId == chatRepository.getActiveChatId()
        }.map {
             // Only the role field reaches subscribers.
             it.role
        }
    }

    override fun addAnalyticsEventClickMiniBubble(message: MiniBubbleMessage): Completable {
        // The chat name lookup and the event write both happen at subscription; the JSON holds two
        // keys, the bubble title and the channel name.
        return Completable.fromCallable {
            val attributesJson = JSONObject()
            attributesJson.put("Infobubble Title", message.title)
            attributesJson.put("Channel Name", chatProfileRepository.getChatName(getIdChat()))
            analyticsRepository.addAnalyticsEvent(
                EventType.CLICK_INFOBUBBLE, attributesJson.toString()
            )
        }
    }


    /**
     * Same event type and keys as the mini-bubble variant, with the title taken from webTitle.
     */
    override fun addAnalyticsEventClickInfoBubble(message: WebPageMessage): Completable {
        return Completable.fromCallable {
            val attributesJson = JSONObject()
            attributesJson.put("Infobubble Title", message.webTitle)
            attributesJson.put("Channel Name", chatProfileRepository.getChatName(getIdChat()))
            analyticsRepository.addAnalyticsEvent(
                EventType.CLICK_INFOBUBBLE, attributesJson.toString()
            )
        }
    }


    // what the channel presenter asks besides, on the core
    override fun joinChat(): Single<Boolean> = Single.create { emitter ->
        chats.requestJoinChatByChatId(getChatId()) { result, _ -> emitter.onSuccess(result == GetChatResult.Ok) }
    }

    // the core lists the other members; this account counts while it is in the channel
    override fun getChatMembersCount(): Int = chatRepository.getChatMemberIds(getChatId()).size +
        if (getMyRoleInChat().let { it == ChatMemberRole.Admin || it == ChatMemberRole.User }) 1 else 0

    /**
     * Emits one count computed at subscription and then completes; for example, four listed member
     * ids with role Admin give 5. Later membership changes need a new subscription.
     */
    override fun observeMembersCount(): Observable<Int> = Observable.fromCallable { getChatMembersCount() }

    /**
     * Mapping to the chat id first lets the filter keep only this chat's events; member updates
     * and removals below use the same shape.
     */
    override fun addMembersResult(): Observable<Long> = chats.rx_addMembersToChat().map { it.chatId }.filter { it == getChatId() }

    override fun updateMembersResult(): Observable<Long> = chats.rx_chatMembersUpdated().map { it.chatId }.filter { it == getChatId() }

    override fun removeMembersResult(): Observable<Long> = chats.rx_removeMembersFromChat().map { it.chatId }.filter { it == getChatId() }

    /**
     * Any account status other than Online maps to Offline, not only an explicit offline state.
     */
    override fun getAccountOnlineStatus(): OnlineStatus2 =
        if (gateway.serviceInfoManager.accountOnlineStatus == OnlineStatus.Online) OnlineStatus2.Online else OnlineStatus2.Offline

    /**
     * Deleting the channel goes through blockChat for this chat's id.
     */
    override fun deleteChannel(): Completable = chatRepository.blockChat(getChatId())
}
