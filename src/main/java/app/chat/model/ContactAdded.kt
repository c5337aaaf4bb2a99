/*
 * Event payload carrying only the identifier of a contact that was added.
 */
package app.chat.model

data class ContactAdded(val id: Long) {
}
