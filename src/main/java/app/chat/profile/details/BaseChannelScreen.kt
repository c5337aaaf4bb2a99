/*
 * Implements the BaseNavigator contract on top of injected repositories, with every chat-scoped
 * call tied to one selected chat. chatProfileRepository holds that chat id: setChatId stores it,
 * and the other chat-scoped methods read it back through getSelectedChatId. Many streams take
 * chatRepository events and keep only those whose id equals the selected chat. Others pass
 * repository streams through unchanged. The rest wrap synchronous repository calls in Single,
 * Completable or Observable, so the work and the id read happen on subscription rather than when
 * the stream is built.
 */
package app.chat.profile.details

import android.graphics.Bitmap
import app.audio.share.ChatShareState
import app.base.BaseInteractor
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.model.ChatDeletedOnOtherDevice
import app.chat.model.ChatMemberRole2
import app.chat.model.JoinChatException
import app.chat.model.JoinChatResult
import app.chat.model.Member
import app.chat.result.CloseChatResult2
import app.chat.result.DeleteAndCloseChatResult
import app.chat.result.DeleteAndLeaveChatResult
import app.chat.result.LeaveChatResult2
import app.chat.search.ChatSearchGateway
import app.chat.signals.SignalChatAdminUpdated
import app.chat.signals.SignalChatAvatarChanged
import app.chat.signals.SignalChatDeleted
import app.chat.signals.SignalChatMembersUpdated
import app.chat.signals.SignalChatSetAdmin
import app.core.call.CallStore
import app.core.chatlink.RequestChatUrl
import app.prefs.AppSettings
import app.signal.call.SignalCallService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Every injected field is lateinit, so calling any method before injection has run throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseChannelScreen : BaseInteractor(), BaseNavigator {

    @Inject
    lateinit var chatRepository: MessengerGateway

    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var signalCallService: SignalCallService

    @Inject
    lateinit var preferences: AppSettings

    @Inject
    lateinit var shareRepository: ChatSearchGateway

    @Inject
    lateinit var callStore: CallStore

    /**
     * Получает список участников чата по его идентификатору.
     * Для каждого участника формируется объект Member с заданными параметрами,
     * включая информацию о профиле контакта.
     *
     * @return Список участников чата.
     */
    private fun getMembersList(): List<Member> {
        // Получаем список идентификаторов участников чата по его ID
        val memberIds = chatRepository.getChatMemberIds(chatProfileRepository.getSelectedChatId())

        // Для каждого контакта создаем объект Member с необходимыми данными
        return memberIds.map { contactId ->
            // Создаем объект Member
            val member = chatRepository.createGroupChatWithAvatar(
                chatId = chatProfileRepository.getSelectedChatId(),
                contactId = contactId,
                avatar = contactProfileRepository.getContactSmallAvatar(contactId).photo
            )
            // Each element comes from createGroupChatWithAvatar with the selected chat id, the
            // contact id and that contact's small avatar photo. Three member ids therefore cost
            // three avatar lookups, and an empty id list yields an empty list. The selected id is
            // read again on every iteration.
            member // Возвращаем созданный объект Member
        }.toMutableList()
    }

    /**
     * Builds a single Member the same way getMembersList builds each element, without checking
     * that contactId is among the chat's member ids.
     */
    fun getMember(contactId: Long): Member {
        return chatRepository.createGroupChatWithAvatar(
            chatId = chatProfileRepository.getSelectedChatId(),
            contactId = contactId,
            avatar = contactProfileRepository.getContactSmallAvatar(contactId).photo
        )
    }


    /**
     * The selected id is read again for every event, so a later setChatId changes which removals
     * pass without resubscribing; the other filtered streams below work the same way.
     */
    override fun removeMembersFromChat(): Observable<Long> {
        return chatRepository.observeChatRemovals()
            .filter { chatId ->
                chatId == chatProfileRepository.getSelectedChatId()
            }
    }

    override fun markAsRead(): Completable {
        return chatRepository.pinChat(chatProfileRepository.getSelectedChatId())
    }

    /**
     * Each event triggers a fresh isChatBlocked read; for example, an update for chat 7 while 7 is
     * selected emits isChatBlocked(7), and an update for chat 8 is dropped.
     */
    override fun signalChatMuteChanged(): Observable<Boolean> {
        return chatRepository.observeUpdatedChatIds()
            .filter { chatId ->
                chatId == chatProfileRepository.getSelectedChatId()
            }
            .map { chatId -> chatRepository.isChatBlocked(chatId) }

    }

    /**
     * Unfiltered pass-through of the name-update stream.
     */
    override fun observeChatIdChanges(): Observable<Long> {
        return chatProfileRepository.onChatNameUpdate()
    }

    /**
     * fromCallable defers setChatMuted until subscription, so the chat id is read then, not when
     * this Completable is created.
     */
    override fun setChatMuted(isChatMuted: Boolean): Completable {
        return Completable.fromCallable {
            chatRepository.setChatMuted(chatProfileRepository.getSelectedChatId(), isChatMuted)
        }
    }

    /**
     * Bridges loadChatInfo's callback into a Single; if the callback never fires, the Single never
     * terminates.
     */
    override fun joinChat(): Single<JoinChatResult> {
        return Single.create<JoinChatResult> { emitter ->
            chatRepository.loadChatInfo(chatProfileRepository.getSelectedChatId())
            { result ->
                when (result) {
                    // ALREADY_MEMBER counts as success, so subscribers handle it the same way as a
                    // fresh join.
                    JoinChatResult.OK, JoinChatResult.ALREADY_MEMBER -> emitter.onSuccess(result)

                    // The failing value is carried inside JoinChatException, so subscribers can
                    // tell NETWORK_ERROR apart from INVALID_URL.
                    JoinChatResult.INVALID_ID, JoinChatResult.INVALID_URL, JoinChatResult.NETWORK_ERROR, JoinChatResult.UNKNOWN_ERROR ->
                        emitter.onError(JoinChatException(result, "Error join chat from chatId"))
                }
            }
        }
    }

    /**
     * Same per-event selected-id filter as removeMembersFromChat, applied to deleted chat ids.
     */
    override fun kickFromChat(): Observable<Long> {
        return chatRepository.observeDeletedChatIds()
            .filter { chatId ->
                chatId == chatProfileRepository.getSelectedChatId()
            }
    }

    //Возвращает список участников чата. Getter
    override fun getMembers(): List<Member> {
        // Runs the repository and avatar lookups on the calling thread, unlike
        // signalChatMembersList, which waits for subscription.
        return getMembersList()
    }

    override fun setShareState(state: ChatShareState) {
        shareRepository.setState(state)
    }

    /**
     * Unfiltered pass-through of the avatar-update stream.
     */
    override fun observeChatIdUpdates(): Observable<Long> {
        return chatProfileRepository.onChatAvatarUpdate()
    }

    /**
     * The chat id is read once, when this method is called, not on subscription.
     */
    override fun clearChatNotifications(): Completable {
        return chatRepository.clearChatNotifications(chatProfileRepository.getSelectedChatId())
    }

    override fun signalSetChatAdmin(): Observable<ChatMemberRole2> {
        return chatRepository.observeChatUpdates().map(NewRoleMapper)
    }

    /**
     * Stateless object, so one instance serves every subscription; signalSetChatAdmin applies no
     * chat-id filter before it.
     */
    private object NewRoleMapper : Function<SignalChatSetAdmin, ChatMemberRole2> {
        override fun apply(t: SignalChatSetAdmin): ChatMemberRole2 {
            return t.newRole
        }
    }

    override fun signalMyContactId(): Single<Long> {
        // The contact id is read on subscription, and each subscriber triggers a new read.
        return Single.fromCallable { chatRepository.getMyContactId() }
    }

    override fun signalChatMembersList(): Observable<List<Member>> {
        // Emits one list per subscription and then completes; it does not emit again on its own,
        // so a fresh list needs a new subscription.
        return Observable.fromCallable { getMembersList() }
    }

    /**
     * Like signalDeleteAndLeaveChat, signalLeaveChat, signalChatAdminUpdated, signalCloseChat and
     * signalChatDeleted, this returns the chatRepository stream directly, with no chat-id filter.
     */
    override fun signalDeleteAndCloseChat(): Observable<DeleteAndCloseChatResult> {
        return chatRepository.observeCallsUpdates()
    }

    override fun setChatId(chatId: Long) {
        // Writes the id that the chat-scoped methods here read, so it must come before them.
        return chatProfileRepository.setSelectedChatId(chatId)
    }

    override fun signalDeleteAndLeaveChat(): Observable<DeleteAndLeaveChatResult> {
        return chatRepository.observeMessageReactions()
    }

    override fun getChatId(): Long {
        return chatProfileRepository.getSelectedChatId()
    }

    override fun signalLeaveChat(): Observable<LeaveChatResult2> {
        return chatRepository.observeNetworkStates()
    }

    override fun signalChatAdminUpdated(): Observable<SignalChatAdminUpdated> {
        return chatRepository.observeUploadProgress()
    }

    override fun getChatName(): Observable<String> {
        // Both the selected id and the name are read inside the callable, at subscription time.
        return Observable.fromCallable {
            chatProfileRepository.getChatName(chatProfileRepository.getSelectedChatId())
        }
    }

    override fun getChatMuted(): Single<Boolean> {
        // Muted state comes from isChatBlocked, the same source signalChatMuteChanged emits, so
        // the two agree.
        return Single.fromCallable { chatRepository.isChatBlocked(chatProfileRepository.getSelectedChatId()) }
    }

    override fun signalCloseChat(): Observable<CloseChatResult2> {
        return chatRepository.observeChatClosed()
    }

    override fun signalChatClosedAndDeleted(): Observable<Long> {
        // Keeps only ids equal to the selected chat, read per event.
        return chatRepository.observeOnlineUsers().filter { chatId -> chatId == chatProfileRepository.getSelectedChatId() }
    }

    override fun addMembersToChat(): Observable<Long> {
        // Keeps only ids equal to the selected chat, read per event.
        return chatRepository.observeReadChats().filter { chatId -> chatId == chatProfileRepository.getSelectedChatId() }
    }

    override fun signalChatMembersUpdated(): Observable<SignalChatMembersUpdated> {
        // The id is read once, when the stream is requested, so unlike the filtered streams, a
        // later setChatId does not retarget it; observeChatAvatar and getChatUrl behave the same.
        return chatRepository.observeChatTyping(chatProfileRepository.getSelectedChatId())
    }

    override fun getChatMemberRole(contactId: Long): ChatMemberRole2 {
        // Synchronous lookup of one contact's role in the selected chat, run on the calling
        // thread.
        val role = chatRepository.getChatMember(chatProfileRepository.getSelectedChatId(), contactId)
        return role
    }

    override fun observeChatAvatar(): Observable<Bitmap> {
        return chatProfileRepository.getChatBigPhoto(chatProfileRepository.getSelectedChatId())
    }

    override fun signalChatDeleted(): Observable<SignalChatDeleted> {
        return chatRepository.observeChatList()
    }

    override fun signalMyRoleInChat(): Single<ChatMemberRole2> {
        // Two reads at subscription: first my contact id, then that contact's role in the selected
        // chat.
        return Single.fromCallable { chatRepository.getChatMember(chatProfileRepository.getSelectedChatId(), chatRepository.getMyContactId()) }
    }

    override fun getChatUrl(): Single<RequestChatUrl> {
        return chatRepository.getChatPreferences(chatProfileRepository.getSelectedChatId())
    }

    override fun chatDeletedOnOtherDevice(): Observable<ChatDeletedOnOtherDevice> {
        // doOnNext runs for each matching event in each subscription, setting preferences.chatId
        // to -1L before the event reaches the subscriber.
        return chatRepository.observeChatEvents().filter { event -> event.chatId == chatProfileRepository.getSelectedChatId() }.doOnNext {
            preferences.chatId = -1L
        }
    }

    override fun signalChatAvatarChanged(): Observable<SignalChatAvatarChanged> {
        return chatProfileRepository.onChatAvatarEdited()
    }

    override fun getCurrentChatMemberRole(): ChatMemberRole2 {
        // Unlike getChatMemberRole, this takes no contact id and reads getChatMembersState for the
        // selected chat.
        return chatRepository.getChatMembersState(chatProfileRepository.getSelectedChatId())
    }

    override fun requestLeaveChat(): Completable {
        // Returns hideChat's Completable for the chat id read at call time.
        return chatRepository.hideChat(chatProfileRepository.getSelectedChatId())
    }

}
