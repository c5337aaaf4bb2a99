/*
 * Enumerates the kinds of chat, with a value for an invalid identifier.
 */
package app.chat.model

enum class ChatType2 {
    Single,Group,Private,Channel,InvalidId
}
