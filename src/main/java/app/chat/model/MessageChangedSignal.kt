/*
 * Signal naming one changed message by its chat and message identifiers.
 */
package app.chat.model

data class MessageChangedSignal(
    val chatId: Long,
    val messageId: Long
)
