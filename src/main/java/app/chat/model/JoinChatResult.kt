package app.chat.model

enum class JoinChatResult {
    OK,
    INVALID_ID,
    INVALID_URL,
    NETWORK_ERROR,
    ALREADY_MEMBER,
    UNKNOWN_ERROR,
}
