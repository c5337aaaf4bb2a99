package app.chat.model

enum class ChatActionResult {
    OK,
    NETWORK_ERROR,
}
