/*
 * Pairs a removed message's id with the outcome of its removal.
 */
package app.chat.model

data class MessageRemove(
    val messageId: MessageId,
    val type: MessageRemoveResult2,
)
