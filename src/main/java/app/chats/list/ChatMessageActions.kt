package app.chats.list

import app.chat.message.ChatListItem

/**
 * Actions on an item of a chat list
 */
interface ChatMessageActions {

    fun onItemPinned(chatListItem: ChatListItem, position: Int)

    fun onItemMuted(chatListItem: ChatListItem, position: Int)
}
