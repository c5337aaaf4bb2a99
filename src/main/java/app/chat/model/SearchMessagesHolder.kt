package app.chat.model

/**
 * Holds the result of the message search in the open chat
 */
interface SearchMessagesHolder {
    var searchResult: SearchMessageResult
}
