/*
 * Defines the data operations the contact list needs as RxJava streams. Single methods load a
 * full, paged or filtered set of list items once, while Observable methods push ongoing events
 * such as added, removed or updated contact ids, import progress and online status.
 */
package app.contacts.list

import app.base.Interactor
import app.core.contact.ContactEdited
import app.core.contact.ContactForCore
import app.chat.message.ProgressOrResult
import app.chat.message.SimpleContactListItem
import io.reactivex.Observable
import io.reactivex.Single

interface ContactsInteractor : Interactor {
    fun signalLocalContacts(): Observable<ProgressOrResult<MutableList<ContactForCore>>>

    fun signalContactProfile(): Observable<ContactEdited>

    fun getContacts(): Single<MutableList<SimpleContactListItem>>

    fun getContactsList(credential: String): Single<MutableList<SimpleContactListItem>>

    fun signalContactUpdate(): Observable<Long>

    fun getMoreContacts(count: Int): Single<MutableList<SimpleContactListItem>>

    fun contactAdded(): Observable<Long>

    /**
     * Emits a pair of a success flag and a count once the upload of the serialized contacts
     * finishes.
     */
    fun sendImportContactsFromAddressBook(contactsCount: Int, contactsString: String): Observable<Pair<Boolean, Long>>

    fun serializeContacts(contacts: List<ContactForCore>): String

    fun contactRemoved(): Observable<Long>

    fun isAccountOnline(): Observable<Boolean>
}
