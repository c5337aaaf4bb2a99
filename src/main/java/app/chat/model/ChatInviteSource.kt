package app.chat.model

enum class ChatInviteSource {
    UNKNOWN,
    JOIN_CHAT,
    MESSAGE,
    INVITE,
}
