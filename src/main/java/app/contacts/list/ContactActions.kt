/*
 * Lists the user actions a contact list presenter handles: selection, search, refresh, retry,
 * profile opening and import control.
 */
package app.contacts.list

import app.base.Presenter

interface ContactActions : Presenter {

    fun onImportClicked()

    fun onContactSelected(contactPosition: Int)

    fun filterContacts(searchText: String)

    fun retryLoad()

    fun refreshContacts()

    fun openContactProfile(contactId: Long)

    fun stopImport()

    fun startImport()
}
