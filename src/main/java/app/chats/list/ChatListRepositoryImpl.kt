package app.chats.list

import android.graphics.Bitmap
import android.util.LongSparseArray
import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.ChatProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import e.a.h.s.calls.CallHistorySource
import app.chat.list.ChatListRepository
import app.chat.message.ChatListItem
import app.chat.model.ChatListModel
import app.chat.model.ChatMemberRole
import app.chat.model.CoreChatType
import app.chat.model.DeleteMessagesResult
import app.chat.result.ChatCreatedResult
import app.chat.result.CloseChatResult
import app.chat.result.DeleteAndCloseChatResult
import app.chat.result.DeleteAndLeaveChatResult
import app.chat.result.LeaveChatResult
import app.chat.result.SingleChatCreated
import app.chat.search.ChatSearchGateway
import app.chat.signals.AccountState
import app.chat.signals.SignalChatDeleted
import app.chats.ChatsInteractor
import app.chats.messages.MessageSource
import app.context.injection.ResourceProvider
import app.core.check.CheckChecker
import com.taldanex.apigen.iface.ApiManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import javax.inject.Inject

class ChatListRepositoryImpl @Inject constructor() : BaseInteractor(), ChatListRepositoryApi {

    @Inject
    lateinit var messageRepository: ChatsInteractor

    @Inject
    lateinit var chatRepository: MessengerGateway

    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var baseMessageRepository: MessageSource

    @Inject
    lateinit var welroVelRepository: CallHistorySource

    @Inject
    lateinit var chatListFeatureToggle: CheckChecker

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var settingsRepository: ChatSearchGateway

    @Inject
    lateinit var chatListRepository: ChatListRepository

    @Inject
    lateinit var accountRepository: AccountRepositoryApi

    // Contact id of each non-group chat, mapped to that chat's id
    private val cachedContactId : LongSparseArray<Long> = LongSparseArray()

    override fun isAuthorized() : Boolean {
        return chatListFeatureToggle.isChecked()
    }

    override fun getChatItems(): Single<MutableList<ChatListItem>> {
        return Single.fromCallable { chatRepository.getPinnedChatIds()
                    .map { chatId -> chatListRepository.getChatListItem(chatId).let { if(it.isValid) it else getChatListItem(chatId).also { item -> chatListRepository.setChatListItem(chatId, item) } } }
                    .toMutableList()}
    }

    override fun setMuteChat(chatId: Long, isMute: Boolean): Single<Boolean> {
        return Single.fromCallable {
            chatRepository.setChatMuted(chatId, isMute)
        }
    }

    override fun pinChat(chatId: Long): Completable {
        return chatRepository.clearChatNotifications(chatId)
    }

    override fun muteChat(chatId: Long): Completable {
        return chatRepository.blockChat(chatId)
    }

    override fun unblockChat(chatId: Long): Completable {
        return Completable.fromCallable { chatRepository.resetUnreadCount(chatId) }
    }

    override fun blockChat(chatId: Long): Completable {
        return chatRepository.pinChat(chatId)
    }

    override fun signalChatType(chatId: Long): Single<CoreChatType> {
        return Single.fromCallable { chatRepository.getChatSettings(chatId) }
    }

    override fun clearMessages(chatId: Long): Completable {
        return Completable.fromCallable { chatRepository.removeMessageDraft(chatId) }
    }

    override fun updateChatAvatar(chatId: Long): Completable {
        return Completable.fromCallable { chatListRepository.removeChatListItem(chatId) }
    }

    override fun clearChatUnreadMessageCount(chatId: Long): Completable {
        return Completable.fromCallable { chatRepository.resetUnreadCount(chatId) }
    }

    override fun deleteChat(chatId: Long): Completable {
        return Completable.fromCallable { chatRepository.removeChatFromList(chatId) }
    }

    // Fails if the built item does not belong to the chat of the message
    private fun buildChatListItemByMessageId(messageId: Long, haveMore: Boolean) = Single.create<Pair<Boolean, ChatListItem>> { emitter ->
        ApiManager.doOnCoreExecutionThread {
            val chatId = chatRepository.getChatCreatorId(messageId)
            getChatName(chatId)
                .zipWith(getChatThumbnail(chatId))
                .subscribeOn(Schedulers.single())
                .subscribe(
                    { pairResult ->
                        val chatThumbnail = pairResult.second
                        val unreadCount = chatRepository.getUnreadCount(chatId)
                        val isGroup = chatRepository.getChatSettings(chatId) == CoreChatType.Group
                        val isMute = chatRepository.isChatBlocked(chatId)
                        val isGroupCall = chatRepository.isChatPinned(chatId)
                        val chatType = chatRepository.getChatSettings(chatId)
                        val chatName = if (chatType == CoreChatType.Private) resourceProvider.getString(com.taldanex.R.string.private_message) else pairResult.first
                        val lastMessage = messageRepository.getChatAt(messageId)
                        val chatListItem = ChatListItem(chatId, chatThumbnail, chatName, unreadCount, lastMessage, isGroup, isMute, chatType, isGroupCall)
                        if(!chatListItem.pinned) cachedContactId.put(contactRepository.getContactIdByChatId(chatId), chatId)
                        if (chatId == chatListItem.chatId) emitter.onSuccess(Pair(haveMore, chatListItem))
                        else emitter.onError(IllegalStateException("Different chat id"))
                    },
                    Timber::e
                )
        }
    }

    override fun signalLastMessageChanged(): Observable<ChatListItem> {
        return messageRepository.observeLastMessageChanges().flatMap { getChatListItem(it.chatId).also { item -> chatListRepository.setChatListItem(it.chatId, item)}.updateLastMessageInChatListItem(it.messageId) }
    }

    override fun removeChatFromCache(chatId: Long) {
        chatListRepository.removeChatListItem(chatId)
    }

    override fun getChatUnreadMessageCount(chatId: Long): Single<Int> {
        return Single.fromCallable { chatRepository.getUnreadCount(chatId) }
    }

    override fun signalChatMuteChanged(): Observable<Long> {
        return chatRepository.observeUpdatedChatIds().doOnNext { chatListRepository.removeChatListItem(it) }
    }

    override fun updateConnectionState(): Observable<ChatCreatedResult> {
        return chatRepository.observeCallStates()
    }

    override fun lastMessageResult(): Observable<ChatListItem> {
        return messageRepository.observeChatStatusChanges().flatMap { getChatListItem(it.chatId).also { item -> chatListRepository.setChatListItem(it.chatId, item) }.updateLastMessageInChatListItem(it.messageId) }
    }

    override fun deleteChats(): Observable<DeleteAndCloseChatResult> {
        return chatRepository.observeCallsUpdates()
    }

    override fun setMessageRead(): Observable<DeleteAndLeaveChatResult> {
        return chatRepository.observeMessageReactions()
    }

    override fun signalChatNameUpdate(): Observable<Long> {
        return chatProfileRepository.onChatNameUpdate().doOnNext { chatListRepository.removeChatListItem(it) }
    }

    override fun signalChatAvatarUpdate(): Observable<Long> {
        return chatProfileRepository.onChatAvatarUpdate().doOnNext { chatListRepository.removeChatListItem(it) }
    }

    override fun clearHistory(): Observable<DeleteMessagesResult> {
        return chatRepository.observeFolders()
    }

    override fun leaveChatResult(): Observable<LeaveChatResult> {
        return chatRepository.observeNetworkStates().doOnNext { chatListRepository.removeChatListItem(it.chatId) }
    }

    override fun groupCallStarted(): Observable<ChatListItem> {
        return chatRepository.observeGroupCallStarted().flatMap { updateGroupCallInChatListItem(it.chatId).toObservable() }
    }

    override fun getMarkedNotification(): Observable<SingleChatCreated> {
        return chatRepository.observeSingleChatCreated()
    }

    override fun getPinNotification(): Observable<Long> {
        return chatRepository.observeChatEvents().map { chatDeletedOnOtherDevice -> chatDeletedOnOtherDevice.chatId }
    }

    override fun groupCallEnded(): Observable<ChatListItem> {
        return chatRepository.observeGroupCallEnded().flatMap { updateGroupCallInChatListItem(it.chatId).toObservable() }
    }

    override fun getRemoveChatFromWork(): Observable<CloseChatResult> {
        return chatRepository.observeChatClosed()
    }

    override fun getChatByPhoneNumber(): Observable<Long> {
        return chatRepository.observeOnlineUsers()
    }

    private fun ChatListItem.updateLastMessageInChatListItem(messageId: Long) = Observable.create<ChatListItem> { emitter ->
        ApiManager.doOnCoreExecutionThread {
            unreadCount = chatRepository.getUnreadCount(chatId)
            val lastMessageItem = messageRepository.getChatAt(messageId)
            emitter.onNext(this.apply { lastMessage = lastMessageItem })
            emitter.onComplete()
        }
    }

    private fun updateGroupCallInChatListItem(chatId: Long) = Single.create<ChatListItem> { emitter ->
        if(!chatListRepository.getChatListItem(chatId).isValid) {
            emitter.onError(NullPointerException("CachedChatListItem is Empty"))
        } else {
            emitter.onSuccess(chatListRepository.getChatListItem(chatId).also { item -> item.selected = chatRepository.isChatPinned(item.chatId) })
        }
    }

    override fun getChatTypeById(chatId: Long): CoreChatType {
        return chatRepository.getChatSettings(chatId)
    }

    override fun getMyRoleInChat(chatId: Long): Single<ChatMemberRole> {
        return Single.fromCallable {
            val chatType = chatRepository.getChatSettings(chatId)
            if (chatType == CoreChatType.Group) {
                chatRepository.getChatMember(chatId, chatRepository.getMyContactId())
            } else {
                ChatMemberRole.User
            }
        }
    }

    override fun getConnectionStateAccount(): Flow<AccountState> {
        return accountRepository.flowCurrentAccountStateChanged()
    }

    override fun addMessageResult(): Observable<Pair<Boolean, ChatListItem>> {
        return baseMessageRepository.observeMessages()
                .flatMap { buildChatListItemByMessageId(it.messageId, it.haveMore).toObservable() }
                .doOnNext { (_, chatListItem) -> chatListRepository.setChatListItem(chatListItem.chatId, chatListItem) }
    }

    override fun getChatSettings(): ChatListModel {
        return chatListRepository.getChatListModel()
    }

    override fun removeChat(chatId: Long) {
        chatListRepository.getChatListModel().chatId = chatId
    }

    private fun getChatListItem(chatId: Long): ChatListItem {
        val chatType = chatRepository.getChatSettings(chatId)
        val chatName = chatProfileRepository.getChatName(chatId)
        val avatarChatNew = chatProfileRepository.getChatSmallAvatar(chatId).photo

        val unreadCount = chatRepository.getUnreadCount(chatId)
        val isGroup = chatRepository.getChatSettings(chatId) == CoreChatType.Group
        val isMute = chatRepository.isChatBlocked(chatId)
        val isGroupCall = chatRepository.isChatPinned(chatId)

        val shownChatName = if (chatType == CoreChatType.Private) resourceProvider.getString(com.taldanex.R.string.private_message) else chatName

        val lastMessage = messageRepository.getChatById(chatId)?.takeIf {
            it.messageId != 0L
        }?.let { messageRepository.getChatAt(it.messageId) }

        return ChatListItem(
            chatId,
            avatarChatNew,
            shownChatName,
            unreadCount,
            lastMessage,
            isGroup,
            isMute,
            chatType,
            isGroupCall,
        ).apply {
            if (!isGroup) cachedContactId.put(contactRepository.getContactIdByChatId(chatId), chatId)
        }
    }

    override fun getChatItemList(credential: String): Single<MutableList<ChatListItem>> {
        return Single.fromCallable {
            chatListRepository.getChatsListFiltered(credential)
                .map { chatId -> chatListRepository.getChatListItem(chatId).let { if(it.isValid) it else getChatListItem(chatId).also { item -> chatListRepository.setChatListItem(chatId, item)} } }.toMutableList()
        }
    }

    override fun removeCachedChatList(): Completable {
        return Completable.fromCallable { chatListRepository.cacheEvictAll() }
    }

    override fun needRepeatAuthorization(): Boolean {
        return accountRepository.getAccountState2() == AccountState.NeedRepeatAuthorization
    }

    override fun observeGroupIds(): Observable<Long> {
        return contactRepository.observeContactChanged().map { it.contactId }
    }

    override fun getUpdatedChatListId(): Observable<Long> {
        return welroVelRepository.getCallItems().map { welroVelItem -> welroVelItem.callRecordEntity.chatId }.doOnNext { chatListRepository.removeChatListItem(it) }
    }

    override fun chatMessageResult(): Observable<ChatListItem> {
        return messageRepository.observeMessageChanges().map { getChatListItem(it.chatId).also { item -> chatListRepository.setChatListItem(item.chatId, item) } }
    }

    override fun deleteChatResult(): Observable<SignalChatDeleted> {
        return chatRepository.observeChatList().doOnNext { chatListRepository.removeChatListItem(it.chatId) }
    }

    private fun getChatName(chatId: Long): Single<String> {
        return Single.fromCallable { chatProfileRepository.getChatName(chatId) }
    }

    private fun getChatThumbnail(chatId: Long): Single<Bitmap> {
        return Single.fromCallable { chatProfileRepository.getChatSmallAvatar(chatId).photo }
    }
}
