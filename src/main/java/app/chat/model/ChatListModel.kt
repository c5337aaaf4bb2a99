package app.chat.model

data class ChatListModel(var chatId: Long = -1L)
