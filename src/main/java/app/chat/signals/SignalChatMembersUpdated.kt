package app.chat.signals

/**
 * Chat members were updated
 */
data class SignalChatMembersUpdated(
    val chatId: ChatId
)
