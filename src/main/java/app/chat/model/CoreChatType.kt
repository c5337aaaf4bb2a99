package app.chat.model

enum class CoreChatType {
    Group,
    Private,
    Single,
    Channel,
    InvalidId,
}
