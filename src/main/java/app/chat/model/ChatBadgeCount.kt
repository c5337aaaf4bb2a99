package app.chat.model

data class ChatBadgeCount(val count: Int) : ActionResultBase()
