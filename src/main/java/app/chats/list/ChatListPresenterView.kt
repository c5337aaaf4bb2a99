package app.chats.list

import app.base.SecureView
import app.chat.message.ChatListItem
import app.chat.model.ChatMemberRole2
import app.chat.model.ChatType2
import app.chat.model.OnlineStatus2

/**
 * The chat list screen as its presenter drives it
 */
interface ChatListPresenterView : SecureView {

    fun showChatRenamed(userName: String, chatId: Long)

    fun showChatList(chatListItems: List<ChatListItem>)

    fun showEmptyState()

    fun showArchived()

    fun hideProgress()

    fun showProgress()

    fun setRefreshing(visible: Boolean)

    fun showNoSearchResults()

    fun showRepeatAuthorization()

    fun showSyncState(networkStatus: OnlineStatus2)

    fun showSearchResults(chatListIds: List<ChatListItem>)

    fun showChatSelected(chatId: Long)

    fun showUnread(chatId: Long)

    fun showChatRead(chatId: Long)

    fun showMuted()

    fun scrollToChat(chatId: Long)

    fun showChatMuted(chatName: String, chatId: Long)

    fun showChatFavorited(chatName: String, chatId: Long)

    fun showChatPinned(chatName: String, chatId: Long)

    fun showChatBlocked(chatName: String, chatId: Long)

    fun showChatUnblocked(chatName: String, chatId: Long)

    fun showAccountBlocked()

    fun showAccountReady()

    fun showNetworkError()

    fun showLoading()

    fun showChatLeft(chatName: String, chatId: Long)

    fun showChatDeleted(chatId: Long)

    fun showChatDetails(
        listener: ChatEventListener,
        userId: Long,
        memberCount: Int,
        chatType: ChatType2,
        muted: Boolean,
        currentRole: ChatMemberRole2,
        chatName: String,
        markAsReadAvailable: Boolean,
        canClearHistory: Boolean
    )

    fun showToast2(message: String)

    fun showContent()
}
