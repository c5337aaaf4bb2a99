package app.chat.model

enum class ChatUrlResult {
    OK,
    INVALID_URL,
    NOT_EXIST,
    NETWORK_ERROR,
    UNKNOWN_ERROR,
}
