package app.chat.list

import app.base.BaseGatewayScope
import app.chat.message.ChatListItem
import app.chat.model.ChatListModel
import java.util.concurrent.ConcurrentHashMap

/**
 * The chat list items built so far, by chat id, and the chat list state; filtered chat lists come from the core
 */
class CachedChatListRepository : BaseGatewayScope(), ChatListRepository {

    private val items = ConcurrentHashMap<Long, ChatListItem>()
    private val chatListModel = ChatListModel()

    override fun getChatListItem(chatId: Long): ChatListItem = items[chatId] ?: ChatListItem()

    override fun setChatListItem(chatId: Long, item: ChatListItem) {
        items[chatId] = item
    }

    override fun removeChatListItem(chatId: Long) {
        items.remove(chatId)
    }

    override fun getChatListModel(): ChatListModel = chatListModel

    override fun getChatsListFiltered(filter: String): List<Long> = gateway.chatsManager.getChatsListFilteredSync(filter)

    override fun cacheEvictAll() {
        items.clear()
    }
}
