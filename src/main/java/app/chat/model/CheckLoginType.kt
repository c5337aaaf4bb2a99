package app.chat.model

enum class CheckLoginType {
    Taken,
    Free,
    InvalidFormat,
    NetworkError,
    TooOftenError,
    UnknownError,
}
