/*
 * Pairs a chat id with its LeaveChatResult2 outcome, naming that type by its fully qualified name.
 */
package app.chat.result

data class LeaveChatResult(val chatId: Long, val result: app.chat.model.LeaveChatResult2)
