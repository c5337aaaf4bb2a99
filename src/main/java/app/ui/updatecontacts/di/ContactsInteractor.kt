/*
 * Defines the contact import steps: reading local contacts with progress, building one string from
 * them, and sending that string with its count.
 */
package app.ui.updatecontacts.di

import app.chat.message.ProgressOrResult
import app.core.contact.ContactForCore
import io.reactivex.Observable

interface ContactsInteractor {
    fun sendImportContactsFromAddressBook(contactsCount: Int, contactsString: String): Observable<Boolean>
    fun signalLocalContacts(): Observable<ProgressOrResult<MutableList<ContactForCore>>>
    fun buildContactsString(contacts: MutableList<ContactForCore>):String
}
