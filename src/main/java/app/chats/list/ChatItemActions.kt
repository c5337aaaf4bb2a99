package app.chats.list

import app.base.Presenter
import app.chat.message.ChatListItem

/**
 * What the chat list screen asks of its presenter
 */
interface ChatItemActions : Presenter {

    fun onChatItemClicked(chatListItem: ChatListItem, position: Int)

    fun onChatItemLongPressed(chatListItem: ChatListItem, position: Int)

    fun onChatMuted(chatId: Long)

    fun onChatDeleted(chatId: Long)

    fun onChatPinned(chatId: Long)

    fun onChatArchived(chatId: Long)
    fun onClearHistoryConfirmed(chatId: Long)

    fun onSearchQuery(credential: String)

    fun onRefreshRequested()

    fun onViewReady()

    fun onViewDetached()
}
