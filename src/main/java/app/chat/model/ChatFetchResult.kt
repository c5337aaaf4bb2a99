package app.chat.model

enum class ChatFetchResult {
    OK,
    INVALID_ID,
    NETWORK_ERROR,
    CHAT_NOT_FOUND_ON_SERVER,
    CANCEL_REQUEST,
    UNKNOWN_ERROR,
}
