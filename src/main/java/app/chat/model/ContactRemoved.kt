/*
 * Event payload carrying only the identifier of a contact that was removed.
 */
package app.chat.model

data class ContactRemoved(val id: Long)
