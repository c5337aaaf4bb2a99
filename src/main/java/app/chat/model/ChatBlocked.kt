package app.chat.model

data class ChatBlocked(val chatType: CoreChatType, val memberRole: ChatMemberRole)
