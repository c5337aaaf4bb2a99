package app.chat.model

data class ChatLastMessageStatusChanged(val chatId: Long, val messageId: Long)
