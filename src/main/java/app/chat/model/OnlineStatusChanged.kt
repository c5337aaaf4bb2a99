package app.chat.model

data class OnlineStatusChanged(val status: OnlineStatus2)
