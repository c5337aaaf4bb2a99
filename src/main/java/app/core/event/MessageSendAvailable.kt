/*
 * Core event that carries a chat name; as a data class, two instances are equal when their
 * chatName is equal.
 */
package app.core.event

data class MessageSendAvailable(val chatName: String): CoreEvent()
