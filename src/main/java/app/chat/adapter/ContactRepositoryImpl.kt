/*
 * Implements ContactRepository on the contacts and chats managers of the gateway inherited from
 * BaseGatewayScope. Synchronous manager calls become plain values or deferred Rx types, and
 * manager event streams are mapped to app models by nested Function objects. Two fields hold state
 * between calls: currentContactId, set by setCurrentContactId and read by id-less methods such as
 * isContactBlocked and removeContact, and foundContactId, updated as search results pass through
 * findContactResult and read by getContactInfo. The contact behind a chat is taken as the chat's
 * first member, with -1 when that lookup fails.
 */
package app.chat.adapter

import app.addcontact.Contact
import app.base.BaseGatewayScope
import app.chat.model.ContactAdded
import app.chat.model.ContactRemoved
import app.core.contact.CoreRequestResult
import app.core.contact.CoreResultType
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.SearchContactResult
import com.taldanex.apigen.iface.ContactsManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

/**
 * Provides interface to work with contacts: blocking/saving, accessing info, etc
 */
class ContactRepositoryImpl : BaseGatewayScope(), ContactRepository {

    /**
     * Contact that the id-less methods act on; it stays 0 until setCurrentContactId is called.
     */
    private var currentContactId: Long = 0
    /**
     * Last contact id from a search result of Exist or Found. It is written only as events pass
     * through the findContactResult stream, so it stays 0 until that stream is subscribed and
     * emits.
     */
    private var foundContactId: Long = 0

    /**
     * The doOnNext side effect runs for every emission to every subscriber. Results other than
     * Exist or Found leave foundContactId unchanged, so an earlier match survives a later miss.
     */
    override fun findContactResult(): Observable<ContactsManager.RX_contactSearchResult> {
        return gateway.contactsManager.rx_contactSearchResult().doOnNext { result ->
            if (result.result == SearchContactResult.Exist || result.result == SearchContactResult.Found) foundContactId = result.contactId
        }
    }

    override fun observeContactAdded(): Observable<ContactAdded> {
        return gateway.contactsManager.rx_contactAdded()
            .map(ContactAddedMapper)
    }

    override fun observeContactRemoved(): Observable<ContactRemoved> {
        return gateway.contactsManager.rx_contactRemoved()
            .map(ContactRemovedMapper)
    }

    override fun isContactBlocked(): Boolean =
        gateway.contactsManager.isContactBlockedSync(currentContactId).value


    override fun observeBlockedContactIds(): Observable<List<Long>> =
        gateway.contactsManager.rx_blockedContactsListResult()
            .map(BlockedContactsListMapper)

    override fun observeContactUpdateResult(): Observable<ContactsManager.RX_contactUpdateResult> =
        gateway.contactsManager.rx_contactUpdateResult()

    override fun isContactInContacts(): Boolean =
        gateway.contactsManager.inContactsListSync(currentContactId).value

    override fun removeContact(): Boolean =
        gateway.contactsManager.removeContactSync(currentContactId)

    override fun observeContactChanged(): Observable<ContactsManager.RX_contactChanged> =
        gateway.contactsManager.rx_contactChanged()

    override fun getCurrentContactCompany(): String {
        return gateway.contactsManager.getContactCompanySync(currentContactId).value
    }

    /**
     * Moves downstream work, including the credential mapping, onto the io scheduler before each
     * join event becomes its credential string.
     */
    override fun observeUserJoinedCredentials(): Observable<String> =
        gateway.contactsManager.rx_userJoinedMessenger()
            .observeOn(Schedulers.io())
            .map(UserJoinedCredentialMapper)

    fun addFoundContact(userId: Long): Boolean =
        gateway.contactsManager.addFoundContactSync(userId)

    override fun isContactFound(contactId: Long): Boolean = addFoundContact(contactId)

    override fun isCurrentContactFound(): Boolean = addFoundContact(currentContactId)

    /**
     * fromCallable defers the member lookup until subscription and emits -1, not an error, when no
     * member is found.
     */
    override fun getContactId(chatId: Long): Single<Long> =
        Single.fromCallable { getContactIdByChatIdRequest(chatId) }


    /**
     * Returns our contact id
     */
    override fun getMyContactId(): Long =
        gateway.contactsManager.getMyContactIdSync()

    override fun getCurrentContactId(): Long = currentContactId

    override fun setCurrentContactId(contactId: Long) {
        currentContactId = contactId
    }

    /**
     * Returns chat related contact id from message [messageId]
     */
    override fun getMessageContactId(messageId: Long): Long =
        gateway.chatsManager.getMessageContactIdSync(messageId).value

    override fun getCurrentContactDisplayName(): String = getContactDisplayName(currentContactId)

    /**
     * Returns the value of the first entry in the manager's known credentials for userId.
     */
    fun getContactCredential(userId: Long): String {
        return gateway.contactsManager.getContactKnownCredentialsSync(userId).value[0].value
    }

    /**
     * Returns [Contact] for the found contact
     */
    override fun getContactInfo(): Contact =
        with(foundContactId) { Contact(this, getContactDisplayName(this), getContactCredential(this)) }

    override fun getContactDisplayName(contactId: Long): String {
        val result = gateway.contactsManager.getContactDisplayNameSync(contactId)
        return result.value
    }

    /**
     * Maps the manager's result code to CoreResultType, with a null code becoming Unknown. The
     * value passes through whatever the code is, so InvalidId gives CoreRequestResult(InvalidId,
     * value).
     */
    override fun getContactBlockedStatus(contactId: Long): CoreRequestResult<Boolean> {
        val result = gateway.contactsManager.isContactBlockedSync(contactId)
        val type = when (result.result) {
            null -> CoreResultType.Unknown
            APIResult.Ok -> CoreResultType.Ok
            APIResult.InvalidId -> CoreResultType.InvalidId
        }
        return CoreRequestResult(type, result.value)
    }

    override fun requestBlockedContactsList2() {
        gateway.contactsManager.requestBlockedContactsList()
    }

    /**
     * Exposes the same manager stream as observeBlockedContactIds, but as a Flow. asFlow
     * subscribes when the flow is collected, and each result's blockedContacts is copied into a
     * List.
     */
    override fun flowBlockedContactsListResult(): Flow<List<Long>> {
        val observable = gateway.contactsManager.rx_blockedContactsListResult()
        val f = observable.asFlow().map { blockedContactsListResult ->
            blockedContactsListResult.blockedContacts.toList()
        }
        return f
    }

    override fun setContactBlocked(contactId: Long, isBlocked: Boolean): Boolean =
        gateway.contactsManager.updateContactBlockedSync(contactId, isBlocked)

    /**
     * The blocking update runs only when the Completable is subscribed. Completable.fromCallable
     * ignores the returned Boolean, so a false result still completes normally.
     */
    override fun setContactBlockingStatus(contactId: Long, isBlock: Boolean): Completable =
        Completable.fromCallable {
            gateway.contactsManager.updateContactBlockedSync(contactId, isBlock)
        }

    /**
     * Same lookup as getContactId, but run synchronously on the calling thread.
     */
    override fun getContactIdByChatId(chatId: Long): Long =
            getContactIdByChatIdRequest(chatId)

    override fun setCurrentContactBlocked(block: Boolean): Boolean =
        gateway.contactsManager.updateContactBlockedSync(currentContactId, block)

    /**
     * Wraps callBack in ImportContactsCallback so that the manager's delegate type forwards status
     * and id to the lambda.
     */
    override fun importContactsFromAddressbook(
        ownerContactId: Long,
        contactsString: String,
        callBack: (status: Boolean, id: Long) -> Unit
    ) {
        gateway.contactsManager.sendImportContactsFromAddressbook(
            ownerContactId,
            contactsString,
            ImportContactsCallback(callBack)
        )
    }

    /**
     * The first entry of the chat's member list is taken as the contact: members [42, 7] give 42.
     * A non-Ok result or an empty list logs an error and gives -1.
     */
    fun getContactIdByChatIdRequest(chatId: Long): Long {
        val result = gateway.chatsManager.getChatMembersListSync(chatId)
        if (result.result == APIResult.Ok && result.value.isNotEmpty()) {
            return result.value[0]
        } else {
            Timber.e("Can't get contact id by chat id !")
        }

        return -1
    }

    private class ImportContactsCallback(val callBack: (status: Boolean, id: Long) -> Unit) :
            ContactsManager.ImportContactsFromAddressbookDelegate {

        override fun invoke(status: Boolean, id: Long) {
            callBack(status, id)
        }

    }

    /**
     * Copies the manager's blockedContacts into a List for observeBlockedContactIds.
     */
    private object BlockedContactsListMapper :
            Function<ContactsManager.RX_blockedContactsListResult, List<Long>> {

        override fun apply(blockedContactsListResult: ContactsManager.RX_blockedContactsListResult): List<Long> {
            return blockedContactsListResult.blockedContacts.toList()
        }

    }

    object ContactAddedMapper :
            Function<ContactsManager.RX_contactAdded, ContactAdded> {

        override fun apply(it: ContactsManager.RX_contactAdded): ContactAdded {
            return ContactAdded(id = it.contactId)
        }
    }

    object ContactRemovedMapper :
            Function<ContactsManager.RX_contactRemoved, ContactRemoved> {

        override fun apply(result: ContactsManager.RX_contactRemoved): ContactRemoved {
            return ContactRemoved(result.contactId)
        }
    }

    /**
     * Used by observeUserJoinedCredentials to keep only the credential string of each join event.
     */
    object UserJoinedCredentialMapper : Function<ContactsManager.RX_userJoinedMessenger, String> {
        override fun apply(it: ContactsManager.RX_userJoinedMessenger): String {
            return it.credential
        }
    }
}
