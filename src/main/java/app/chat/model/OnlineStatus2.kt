package app.chat.model

enum class OnlineStatus2 {
    Offline,
    Online,
}
