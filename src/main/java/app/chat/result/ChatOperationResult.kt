/*
 * Outcome codes shared by chat operations, as used by the close and delete-and-close results.
 */
package app.chat.result

enum class ChatOperationResult {
    Ok,
    InvalidId,
    InsufficientPrivileges,
    UnknownError,
    NetworkError,
    NotForSingleChat
}
