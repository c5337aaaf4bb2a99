/*
 * Lists the outcomes reported for removing one message, carried by MessageRemove.
 */
package app.chat.model

enum class MessageRemoveResult2 {
    Ok,
    InsufficientPrivileges,
    InvalidMessageId,
    UnknownError
}
