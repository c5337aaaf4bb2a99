package app.chat.signals

/**
 * Return values of different deleting chat operations
 */
enum class ChatDeleteResult {
    /**
     * Chat successfully deleted
     */
    Ok,

    /**
     * Returned when the chat id passed for deletion is invalid.
     */
    InvalidId,
    /**
     * Unknown Error
     */
    UnknownError
}
