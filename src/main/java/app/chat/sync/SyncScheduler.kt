package app.chat.sync

/**
 * Manages operations for starting, cancelling, and refreshing task execution for a specific chat.
 *
 * This interface defines methods that coordinate the lifecycle of tasks associated with chats.
 * Implementations are responsible for handling scheduling operations.
 */
interface SyncScheduler {
    /**
     * Only start is tied to a chat; cancel and refresh act on whatever is running.
     */
    fun start(chatId: Long)
    fun cancel()
    fun refresh()
}
