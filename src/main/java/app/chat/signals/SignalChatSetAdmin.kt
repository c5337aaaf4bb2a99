package app.chat.signals

import app.chat.model.ChatMemberRole2

/**
 * New role of a chat member
 */
data class SignalChatSetAdmin(
    val chatId: ChatId,
    val contactId: ContactId,
    val newRole: ChatMemberRole2,
)
