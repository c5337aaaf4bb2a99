/*
 * Carries the id of a newly created single chat.
 */
package app.chat.result

data class SingleChatCreated(val chatId: Long)
