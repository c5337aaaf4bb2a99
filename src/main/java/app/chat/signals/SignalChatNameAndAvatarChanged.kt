package app.chat.signals

/**
 * Chat name and avatar change result
 */
data class SignalChatNameAndAvatarChanged(
    val chatId: ChatId,
    val result: ChatUpdateResult,
)
