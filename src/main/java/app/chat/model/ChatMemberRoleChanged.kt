package app.chat.model

data class ChatMemberRoleChanged(val chatId: Long, val role: ChatMemberRole2)
