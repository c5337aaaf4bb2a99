/*
 * Ties a delete-and-close outcome code to the id of the chat it targeted.
 */
package app.chat.result

data class DeleteAndCloseChatResult(val chatId: Long, val result: ChatOperationResult)
