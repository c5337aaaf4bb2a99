package app.core.model

/**
 * Messages found by a search in a chat, the current one and its neighbours (-1 if none)
 */
data class SearchResult(
    val messageIds: List<Long>,
    val currentId: Long = -1L,
    val previousId: Long = -1L,
    val nextId: Long = -1L
)
