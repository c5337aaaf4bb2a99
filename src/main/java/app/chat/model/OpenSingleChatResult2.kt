package app.chat.model

data class OpenSingleChatResult2(val type: OpenSingleChatError, val chatId: Long)
