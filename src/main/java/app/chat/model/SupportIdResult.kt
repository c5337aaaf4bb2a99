package app.chat.model

enum class SupportIdResult {
    OK,
}
