/*
 * Carries the id of a newly created chat.
 */
package app.chat.result

data class ChatCreatedResult(val chatId: Long)
