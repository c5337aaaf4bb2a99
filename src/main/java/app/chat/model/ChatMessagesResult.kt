package app.chat.model

data class ChatMessagesResult(
    val chatId: Long,
    val position: Long,
    val count: Int,
    val messagesIds: List<Long>
)
