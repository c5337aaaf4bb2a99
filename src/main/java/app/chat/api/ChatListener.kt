package app.chat.api

import app.core.notify.PushCallData

/**
 * An interface for observing changes and states related to a chat connection.
 * This interface defines the contract for handling chat events such as connectivity changes,
 * receiving messages, errors, and timeouts.
 *
 * Implementations of this interface are notified of important chat-related state changes.
 * The events include:
 * - Connection established to a chat.
 * - Connection lost or disconnected.
 * - Receiving a new message call payload.
 * - Error messages or error states.
 * - Timeout events and the associated timeout time period in milliseconds.
 */
interface ChatListener {
    fun onConnected()
    fun onDisconnected()
    /**
     * Receives the push call payload as it arrives, not a parsed chat message.
     */
    fun onMessage(call: PushCallData)
    fun onError(message: String)
    /**
     * timeoutMs is the timeout period in milliseconds.
     */
    fun onTimeout(timeoutMs: Long)
}
