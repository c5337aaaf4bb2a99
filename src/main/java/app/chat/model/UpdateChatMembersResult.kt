package app.chat.model

enum class UpdateChatMembersResult {
    OK,
    INVALID_CHAT_ID,
    INVALID_CONTACT_ID,
    INSUFFICIENT_PRIVILEGES,
    UNKNOWN_ERROR,
    NETWORK_ERROR,
    PENDING,
    NOT_FOR_SINGLE_CHAT,
}
