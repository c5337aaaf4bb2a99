package app.chat.model

enum class LeaveChatResult2 {
    Ok,
    InvalidId,
    LastAdminError,
    UnknownError,
    NetworkError,
    NotForSingleChat,
}
