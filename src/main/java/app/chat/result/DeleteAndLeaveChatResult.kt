/*
 * Pairs a chat id with its LeaveChatResult2 outcome for a delete-and-leave operation.
 */
package app.chat.result

import app.chat.model.LeaveChatResult2

data class DeleteAndLeaveChatResult(val chatId: Long, val result: LeaveChatResult2)
