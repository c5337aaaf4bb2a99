package app.chat.model

/**
 * Outcome of a chat operation, carried by SignalChatAdminUpdated.
 */
enum class ChatOperationResult {
    Ok,
    InvalidChatId,
    InvalidContactId,
    InsufficientPrivileges,
    WrongCurrentRole,
    UnknownError,
    /**
     * E.g. because of absence to connection to server
     */
    NetworkError,
    /**
     * Pending operation of same type
     */
    Pending,
    NotForSingleChat
}
