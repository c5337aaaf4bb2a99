/*
 * Receives the id of the contact row the user tapped.
 */
package app.contacts.list

interface ContactListListener {
    fun onContactClicked(id: Long)
}
