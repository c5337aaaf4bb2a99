/*
 * Pairs one chat id with the ids of the messages deleted from it.
 */
package app.chat.model

data class DeleteMessagesResult(
    val chatId: Long,
    val messageIds: List<Long>
)
