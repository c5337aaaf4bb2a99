package app.chat.model

/**
 * An empty search has currentMessageId -1, an empty messages list and both indexes -1. With three
 * hits, the indexes range from 0 to 2.
 */
data class SearchMessageResult(
    /**
     * The found message to identify top or bottom.
     * If search is absent, then messages is empty and currentMessageId is -1
     */
    var currentMessageId: MessageId = -1,
    /**
     * Found messages
     */
    var messages: MutableList<MessageId> = ArrayList(),
    /**
     * upperIndex is a index into messages, points to upper search result
     * -1 if no or 0-based index
     */
    var upperIndex: Int = -1,
    /**
     * lowerIndex is a index into messages, points to lower search result
     * -1 if no or 0-based index
     */
    var lowerIndex: Int = -1,
)
