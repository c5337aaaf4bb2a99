package app.chat.model

data class ChatDeletedOnOtherDevice(val chatId: Long)
