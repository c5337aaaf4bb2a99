/*
 * Screen actions: reload the blocked list, or unblock one contact by id.
 */
package app.di.blockedcontacts

import app.base.Presenter

interface BlockedContactsPresenter: Presenter {
    fun unblockContact(contactId: Long)
    fun loadContacts()
}
