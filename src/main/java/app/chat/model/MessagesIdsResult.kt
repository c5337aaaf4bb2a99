/*
 * Answers one message-id request, tagged by requestId, with a relative position and flags for more
 * earlier or later messages.
 */
package app.chat.model

data class MessagesIdsResult(
    val requestId: Long,
    val result: ChatFetchResult,
    val relativePositionOfRequestedMessage: Int,
    val messagesIds: List<Long>,
    val haveMoreEarlier: Boolean,
    val haveMoreLater: Boolean
)
