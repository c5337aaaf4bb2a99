/*
 * Outcome of removing messages: success, bad chat identifier, or too many.
 */
package app.chat.model

enum class RemoveMessagesResult {
    Ok,
    InvalidChatId,
    TooManyMessages
}
