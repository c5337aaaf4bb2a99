package app.chats.list

import app.chat.model.ChatType2

/**
 * Choices made in the options sheet of a chat
 */
interface ChatEventListener {

    fun onChatCreated(chatId: Long, chatName: String, chatType: ChatType2)

    fun onChatClosed(chatId: Long)

    fun onChatLeft(chatId: Long)

    fun onChatOpened(chatId: Long)

    fun onMemberChanged(chatId: Long, role: Int, chatName: String)

    fun onFavoriteChanged(chatId: Long, isFavorite: Boolean)

    fun onChatRenamed(chatId: Long, chatName: String, chatType: ChatType2)

    fun onChatUpdated(chatId: Long, permanentId: Int, chatName: String, chatType: ChatType2)
}
