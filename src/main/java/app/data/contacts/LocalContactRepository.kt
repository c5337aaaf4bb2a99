package app.data.contacts

import app.chat.message.ProgressOrResult
import app.core.contact.ContactForCore

/**
 * Contacts of the device's address book
 */
interface LocalContactRepository {

    /**
     * Reads the address book, reporting the progress and then the contacts to [callback]
     */
    fun getLocalContacts(callback: (ProgressOrResult<MutableList<ContactForCore>>) -> Unit)

    fun buildContactsString(contacts: List<ContactForCore>): String

    fun isPhoneContact(phone: String, regionCode: String): Boolean
}
