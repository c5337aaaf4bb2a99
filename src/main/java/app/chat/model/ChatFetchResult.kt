package app.chat.model

enum class ChatFetchResult {
    OK,
}
