/*
 * Pairs the list of removed messages with the removal outcome.
 */
package app.chat.model

data class RemoveChatMessages(
    val messageRemove: List<MessageRemove>,
    val type: RemoveMessagesResult
)
