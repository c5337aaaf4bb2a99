/*
 * Puts the ChatFetchResult into the exception message only; the value is never stored as a
 * property.
 */
package app.chat.model

class GetChatMessagesException(type: ChatFetchResult): Exception("GetChatMessagesError: $type")
