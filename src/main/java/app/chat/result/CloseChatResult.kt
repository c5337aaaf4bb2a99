/*
 * Ties a close-chat outcome code to the id of the chat it targeted.
 */
package app.chat.result

data class CloseChatResult(val chatId: Long, val result: ChatOperationResult)
