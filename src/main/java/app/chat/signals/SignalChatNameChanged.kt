package app.chat.signals

/**
 * Chat name change result
 */
data class SignalChatNameChanged(
    val chatId: ChatId,
    val result: ChatUpdateResult,
)
