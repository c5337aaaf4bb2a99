/*
 * Result of asking to join a chat, with its identifier and type.
 */
package app.chat.model

data class RequestJoinChat(
    val result: JoinChatResult,
    val chatId: Long,
    val chatType: ChatType2,
)
