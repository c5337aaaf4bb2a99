/*
 * Implements ForwardChatViewModel by delegating to the injected repositories, and most calls read
 * the current share state from shareRepository and act on its chatId. The Completable and Single
 * wrappers use fromCallable or fromAction, so each repository call runs only when the result is
 * subscribed to. getChatItems filters the searched chat list by member role, chat type, encryption
 * and whether the share carries attachments, then fills a per-chat item cache in
 * chatListRepository. observeForwardChats refreshes entries in that same cache from message-change
 * events. Several methods cast the share state to one subtype, so each works only while that kind
 * of share is current.
 */
package app.di.feed.recycler

import app.audio.share.ChatShareState
import app.audio.share.ShareContact
import app.audio.share.ShareFile
import app.audio.share.ShareFileMessage
import app.audio.share.ShareMessage
import app.audio.share.ShareMultiFile
import app.base.BaseInteractor
import app.billing.repository.BillingRepositoryApi
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.list.ChatListRepository
import app.chat.message.ChatListItem
import app.chat.model.AccountSubscription2
import app.chat.model.CanSendMessage
import app.chat.model.ChatBlocked
import app.chat.model.ChatMemberRole
import app.chat.model.ChatEventBase
import app.chat.model.ChatUpdateIdle
import app.chat.model.ChatUpdateNone
import app.chat.model.NoChange
import app.chat.model.ChatNotBlocked
import app.chat.model.ContactBlocked
import app.chat.model.CoreChatType
import app.chat.model.CoreChatTypeInfo
import app.chat.model.UserCantSendInChannel
import app.chat.search.ChatSearchGateway
import app.chats.ChatsInteractor
import app.prefs.AppSettings
import app.chat.ChatProfileRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.SharedFlow

class ShareChatInteractor : BaseInteractor(), ForwardChatViewModel {
    /**
     * All collaborators are lateinit and must be assigned before any method runs; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var shareRepository: ChatSearchGateway
    lateinit var chatListRepository: ChatListRepository
    lateinit var messageRepository: ChatsInteractor
    lateinit var chatProfileRepository: ChatProfileRepository
    lateinit var chatRepository: MessengerGateway
    lateinit var settingsRepository: AppSettings
    lateinit var billingRepository: BillingRepositoryApi
    lateinit var contactRepository: ContactRepository

    /**
     * Only changes for chats whose cached item is valid get through; each one is rebuilt from the
     * repositories and written back to the cache before it is emitted.
     */
    override fun observeForwardChats(): Observable<ChatListItem> =
        messageRepository.observeMessageChanges()
            .filter { chatListRepository.getChatListItem(it.chatId).isValid }
            .map { result ->
                val item = getChatListItemById(result.chatId)
                chatListRepository.setChatListItem(item.chatId, item)
                item
            }

    override fun refreshChats(): Completable =
        Completable.fromCallable { chatRepository.deleteChats((shareRepository.getState() as ShareFileMessage).fileIds, shareRepository.getState().chatId) }

    override fun loadChatDetails(chatId: Long): Single<CoreChatTypeInfo> =
        Single.fromCallable { chatRepository.getChatTypeInfo(chatId) }

    /**
     * Returns ChatEventBase by first computing a CanSendMessage verdict for the current chat and
     * then mapping it to a chat update event.
     */
    override fun loadRecipients(): Single<ChatEventBase> =
        Single.fromCallable<CanSendMessage> {
            val isContactBlocked = chatRepository.isChatArchived(shareRepository.getState().chatId)
            val chatBlocked = ChatBlocked(
                chatRepository.getChatTypeInfo(shareRepository.getState().chatId).chatType,
                chatRepository.getChatMembersState(shareRepository.getState().chatId),
            )
            // The archived check is tested first, so an archived channel yields ContactBlocked
            // whatever the role. Example: a chat that is not archived, of type Channel, with role
            // User gives UserCantSendInChannel.
            when {
                isContactBlocked -> ContactBlocked
                chatBlocked.chatType == CoreChatType.Channel &&
                        chatBlocked.memberRole != ChatMemberRole.Admin -> UserCantSendInChannel
                else -> ChatNotBlocked
            }
        }.map {
            // The mapping is one-to-one: ContactBlocked becomes a new NoChange,
            // UserCantSendInChannel becomes ChatUpdateNone, and ChatNotBlocked becomes
            // ChatUpdateIdle.
            when (it) {
                ContactBlocked -> NoChange()
                UserCantSendInChannel -> ChatUpdateNone
                ChatNotBlocked -> ChatUpdateIdle
            }
        }

    override val state: ChatShareState
        get() = shareRepository.getState()

    override fun selectChat(chatId: Long): Completable =
        Completable.fromAction { shareRepository.getState().chatId = chatId }

    override fun setSelectAll(selectAll: Boolean) {
        billingRepository.setConnected(selectAll)
    }

    override fun getSearchQuery(): String = shareRepository.getChatName()

    override fun clearSelection(): Completable =
        Completable.fromCallable {
            // Needs the current state to be a ShareContact, otherwise the cast throws and the
            // Completable errors.
            chatRepository.setChatOwner(
                shareRepository.getState().chatId,
                (shareRepository.getState() as ShareContact).sharedContactId)
        }

    override fun hasSelection(): Boolean = billingRepository.isConnected()

    override fun observeSelection(): SharedFlow<AccountSubscription2> = billingRepository.subscriptionFlow

    override suspend fun loadSubscription(): AccountSubscription2 = billingRepository.accountSubscription2

    override fun observeUnreadCount(): Observable<Long> = chatRepository.observeOnlineUsers()

    override fun sendForward(): Completable =
        Completable.fromCallable {
            // Needs the current state to be a ShareMessage for the cast to succeed.
            chatRepository.moveChats(
                (shareRepository.getState() as ShareMessage).messageIds,
                shareRepository.getState().chatId)
        }

    override fun getChatTitle(id: Long): String =
        contactRepository.getContactDisplayName(id)

    override fun cancelForward(): Completable = Completable.fromAction {
        // first() throws NoSuchElementException when the chat has no member ids, and the exception
        // is delivered as onError.
        contactRepository.setContactBlocked(chatRepository.getChatMemberIds(shareRepository.getState().chatId).first(), false)
    }

    /**
     * Assembles an item entirely from fresh repository reads; the sixth constructor argument is
     * fixed to false.
     */
    private fun getChatListItemById(chatId: Long) = ChatListItem(
        chatId,
        chatProfileRepository.getChatSmallAvatar(chatId).photo,
        chatProfileRepository.getChatName(chatId),
        chatRepository.getUnreadCount(chatId),
        messageRepository.getChatById(chatId),
        false,
        chatRepository.isChatBlocked(chatId),
        chatRepository.getChatSettings(chatId))

    /**
     * Only Group and Channel chats query the membership for the current user's contact id; any
     * other value from getChatSettings is treated as plain User.
     */
    private fun getMyRole(chatId: Long): ChatMemberRole {
        val chatType = chatRepository.getChatSettings(chatId)
        return if (chatType == CoreChatType.Group ||
            chatType == CoreChatType.Channel) {
            chatRepository.getChatMember(chatId, chatRepository.getMyContactId())
        } else ChatMemberRole.User
    }

    override fun getChatItems(): Single<List<ChatListItem>> =
        Single.fromCallable {
            chatListRepository.getChatsListFiltered(shareRepository.getSearchText())
                .filterNot {
                    val profile = chatRepository.getChatTypeInfo(it)
                    val myRole = getMyRole(it)
                    val props = profile.chatTypeProperties
                    // Missing type properties count as encrypted, so the attachment rule cannot
                    // exclude such chats.
                    val encrypted = props?.encrypted ?: true
                    val shareData = shareRepository.getState()
                    val msgHasAttachments = shareData is ShareFile
                            || shareData is ShareMultiFile
                            || shareData is ShareFileMessage
                            || (shareData is ShareMessage && shareData.isAttachments)
                    // A comment chat is one that is free to join and does not restrict writing to
                    // admins; a null props makes this false.
                    val commentChat = props?.freeToJoin == true && !props.onlyAdminCanWrite
                    (myRole == ChatMemberRole.Excluded
                            || (profile.chatType == CoreChatType.Channel && myRole != ChatMemberRole.Admin)
                            || (!encrypted && msgHasAttachments)
                            || (commentChat))
                }.map {
                    // Cached items that are still valid are reused; invalid ones are rebuilt and
                    // stored, so the next lookup for that id hits the cache.
                    var item = chatListRepository.getChatListItem(it)
                    if (item.isValid) {
                        item
                    } else {
                        item = getChatListItemById(it)
                        chatListRepository.setChatListItem(it, item)
                        item
                    }
                }.toMutableList()
        }
}
