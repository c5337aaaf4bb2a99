/*
 * Declares the contact operations used by the chat layer: blocking lookups and updates keyed by
 * contact id, Rx and Flow streams of contact events, and a callback-based address book import.
 * Methods without an id argument, such as isContactBlocked, removeContact or
 * getCurrentContactCompany, act on the contact stored by setCurrentContactId, so that must be
 * called first.
 */
package app.chat.adapter

import androidx.annotation.WorkerThread
import app.addcontact.Contact
import app.chat.model.ContactAdded
import app.chat.model.ContactRemoved
import app.core.contact.CoreRequestResult
import com.taldanex.apigen.iface.ContactsManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ContactRepository {

    fun importContactsFromAddressbook(
        ownerContactId: Long,
        contactsString: String,
        callBack: (status: Boolean, id: Long) -> Unit
    )

    fun findContactResult(): Observable<ContactsManager.RX_contactSearchResult>

    fun getContactInfo(): Contact

    fun getContactDisplayName(contactId: Long): String


    fun getCurrentContactDisplayName(): String

    /**
     * Annotated for worker threads; in ContactRepositoryImpl it runs a synchronous chat member
     * query and returns -1 when no member is found.
     */
    @WorkerThread
    fun getContactIdByChatId(chatId: Long): Long

    fun setCurrentContactId(contactId: Long)

    fun getCurrentContactId(): Long

    fun isCurrentContactFound(): Boolean

    fun isContactFound(contactId: Long): Boolean

    fun getContactId(chatId: Long): Single<Long>

    fun getContactBlockedStatus(contactId: Long): CoreRequestResult<Boolean>

    fun setContactBlocked(contactId: Long, block: Boolean): Boolean

    fun setCurrentContactBlocked(block: Boolean): Boolean

    fun setContactBlockingStatus(contactId: Long, isBlock: Boolean): Completable

    fun getMessageContactId(messageId: Long): Long

    fun getMyContactId(): Long

    /**
     * Returns nothing itself; blocked id lists are read through flowBlockedContactsListResult or
     * observeBlockedContactIds.
     */
    fun requestBlockedContactsList2()

    fun flowBlockedContactsListResult(): Flow<List<Long>>

    fun observeBlockedContactIds(): Observable<List<Long>>

    fun isContactBlocked(): Boolean

    fun observeContactRemoved(): Observable<ContactRemoved>

    fun observeContactAdded(): Observable<ContactAdded>

    fun observeContactUpdateResult(): Observable<ContactsManager.RX_contactUpdateResult>

    fun isContactInContacts(): Boolean

    fun removeContact(): Boolean

    fun observeContactChanged(): Observable<ContactsManager.RX_contactChanged>

    fun getCurrentContactCompany(): String

    fun observeUserJoinedCredentials(): Observable<String>
}
