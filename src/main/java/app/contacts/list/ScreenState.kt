/*
 * Implements the contact list data operations by combining several repositories and turning their
 * callbacks into RxJava streams. List loads turn contact ids into display items by looking up each
 * contact's info and small avatar, then assign section letters in one pass over the ordered
 * result. Import runs in two steps: reading the local address book, which streams progress until a
 * result arrives, then uploading a serialized string whose callback either completes or fails the
 * stream.
 */
package app.contacts.list

import app.base.BaseInteractor
import app.chat.files.FileRepository
import app.chat.adapter.ContactRepository
import app.account.repository.AccountRepositoryApi
import app.chat.list.ContactListRepository
import app.data.contacts.LocalContactRepository
import app.chat.AvatarGenerator
import app.chat.ContactProfileRepository
import app.prefs.AppSettings
import app.core.contact.ContactForCore
import app.chat.message.ProgressOrResult
import app.chat.message.SimpleContactListItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ScreenState : ContactsInteractor, BaseInteractor() {

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before being
     * assigned, so all must be set before any method runs.
     */
    lateinit var contactProfileRepository: ContactProfileRepository
    lateinit var localContactRepository: LocalContactRepository
    lateinit var contactListRepository: ContactListRepository
    lateinit var contactRepository: ContactRepository
    lateinit var settingsRepository: FileRepository
    lateinit var contactsStorage: AppSettings
    lateinit var accountRepository: AccountRepositoryApi

    /**
     * Every progress update is forwarded; the first update carrying a non-null result is emitted
     * and then completes the stream, after which RxJava drops any later callbacks.
     */
    override fun signalLocalContacts(): Observable<ProgressOrResult<MutableList<ContactForCore>>> = Observable.create { emitter ->
        localContactRepository.getLocalContacts { progressOrResult ->
            if (progressOrResult.result != null) {
                emitter.onNext(progressOrResult)
                emitter.onComplete()
            } else {
                emitter.onNext(progressOrResult)
            }
        }
    }

    override fun signalContactProfile() = contactProfileRepository.signalContactEdited()

    /**
     * The lookup runs only on subscription, on the scheduler the subscriber chooses, and section
     * letters are set after mapping so each item can see its predecessor.
     */
    override fun getContacts(): Single<MutableList<SimpleContactListItem>> = Single.fromCallable {
        val contacts = contactListRepository.getContactList()
                .map { getSimpleContactListItem(it) }
                .toMutableList()
        contacts.forEachIndexed { index, item -> setFirstLetter(item, index, contacts) }
        contacts
    }

    override fun getMoreContacts(count: Int): Single<MutableList<SimpleContactListItem>> = Single.fromCallable {
        val contacts = contactListRepository.getMoreContactList(count)
                .map { getSimpleContactListItem(it) }
                .toMutableList()
        // Index 0 is compared with an empty name, so the first item of each loaded batch always
        // gets its own section letter.
        contacts.forEachIndexed { index, item -> setFirstLetter(item, index, contacts) }
        contacts
    }

    override fun getContactsList(credential: String): Single<MutableList<SimpleContactListItem>> = Single.fromCallable {
        val contacts = contactListRepository.getContactListFiltered(credential)
                .map { getSimpleContactListItem(it) }
                .toMutableList()
        contacts.forEachIndexed { index, item -> setFirstLetter(item, index, contacts) }
        contacts
    }

    private fun getSimpleContactListItem(contactId: Long): SimpleContactListItem {
        val coreContact = contactProfileRepository.getContactInfo(contactId)
        val photo = contactProfileRepository.getContactSmallAvatar(contactId)
        return SimpleContactListItem(contactId, coreContact.displayName, coreContact.company, photo.photo)
    }

    /** Найти и присвоить соотвествующую букву */
    private fun setFirstLetter(item: SimpleContactListItem, index: Int, contacts: List<SimpleContactListItem>) {
        // The key is the name's initials or, if those are empty, its first character uppercased;
        // an empty name gives an empty key. Keys come from display names, not earlier
        // letterSection values, so assignment order does not matter.
        val firstCur = item.displayName
        val firstPrev = if (index != 0) contacts[index - 1].displayName else ""
        val splitFirstCur = if (firstCur.isNotEmpty()) AvatarGenerator.getInitials(firstCur).let { if (it.isEmpty()) firstCur[0].uppercaseChar().toString() else it } else ""
        val splitFirstPrev = if (firstPrev.isNotEmpty()) AvatarGenerator.getInitials(firstPrev).let { if (it.isEmpty()) firstPrev[0].uppercaseChar().toString() else it } else ""
        // An item shows its key only when it differs from the previous item's key: keys A, A, B
        // give sections A, empty, B.
        item.letterSection = if (splitFirstCur != splitFirstPrev || (splitFirstCur.isEmpty() && splitFirstPrev.isEmpty())) splitFirstCur else ""
    }

    override fun contactAdded() = contactRepository.observeContactAdded().map { it.id }

    override fun contactRemoved() = contactRepository.observeContactRemoved().map { it.id }

    /**
     * The count is widened to Long for the repository; a true result emits it with the returned
     * count and completes, a false result ends the stream with an error.
     */
    override fun sendImportContactsFromAddressBook(contactsCount: Int, contactsString: String) = Observable.create<Pair<Boolean, Long>> { emitter ->
        contactRepository.importContactsFromAddressbook(contactsCount.toLong(), contactsString) { result, count ->
            if (result) {
                emitter.onNext(result to count)
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("sendImportContactsFromAddressbook error"))
            }
        }
    }

    override fun serializeContacts(contacts: List<ContactForCore>) = localContactRepository.buildContactsString(contacts)

    /**
     * Queries the online state once per subscription.
     */
    override fun isAccountOnline(): Observable<Boolean> = Observable.fromCallable { accountRepository.isOnline() }

    /**
     * Updates are delivered on the IO scheduler and reduced to the contact id.
     */
    override fun signalContactUpdate() = contactProfileRepository.signalContactUpdate().observeOn(Schedulers.io()).map { it.id }
}
