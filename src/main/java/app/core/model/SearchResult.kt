package app.core.model

/**
 * Messages found by a search in a chat, the current one and its neighbours (-1 if none)
 */
typealias SearchResult = app.chat.model.SearchMessageResult
