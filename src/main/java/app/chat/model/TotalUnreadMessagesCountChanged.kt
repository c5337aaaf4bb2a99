package app.chat.model

data class TotalUnreadMessagesCountChanged(val count: Int)
