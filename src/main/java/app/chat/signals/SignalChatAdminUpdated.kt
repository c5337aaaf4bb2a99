package app.chat.signals

import app.chat.model.ChatOperationResult

/**
 * Chat admin update result
 */
data class SignalChatAdminUpdated(
    val chatId: ChatId,
    val result: ChatOperationResult,
)
