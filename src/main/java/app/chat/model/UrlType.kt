package app.chat.model

enum class UrlType {
    IV_URL,
    INTERNAL_URL,
    ORIGINAL_URL,
}
