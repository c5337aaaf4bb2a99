package app.chat.signals

/**
 * Chat deletion result
 */
data class SignalChatDeleted(
    val chatId: ChatId,
    val result: ChatDeleteResult,
)
