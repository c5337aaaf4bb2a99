package app.chat.signals

/**
 * Chat avatar change result
 */
data class SignalChatAvatarChanged(
    val chatId: ChatId,
    val result: ChatUpdateResult,
)
