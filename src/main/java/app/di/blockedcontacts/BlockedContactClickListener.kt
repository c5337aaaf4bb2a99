/*
 * Callback through which a list row reports the tapped blocked contact.
 */
package app.di.blockedcontacts

interface BlockedContactClickListener {
    fun onContactClicked(contact: BlockedContact)
}
