package app.chat.model

data class LastMessageChanged(val chatId: Long, val messageId: Long)
