package app.chat.list

import app.chat.message.ChatListItem
import app.chat.model.ChatListModel

/**
 * Cache of the chat list items and the chat list state
 */
interface ChatListRepository {

    fun getChatListItem(chatId: Long): ChatListItem

    fun setChatListItem(chatId: Long, item: ChatListItem)

    fun removeChatListItem(chatId: Long)

    fun getChatListModel(): ChatListModel

    fun getChatsListFiltered(filter: String): List<Long>

    fun cacheEvictAll()
}
