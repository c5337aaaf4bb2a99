package app.chat.model

enum class OpenSingleChatError {
    Ok,
    InvalidContactId,
    NetworkError,
    LocalDBError,
}
