/*
 * Implements the contact import steps by wrapping callback-based repositories in RxJava
 * Observables. signalLocalContacts checks the core state, records the start time and relays
 * local-contact progress until a result arrives. buildContactsString delegates to the local
 * repository. sendImportContactsFromAddressBook passes the count and string to the contact
 * repository and turns its callback flag into a value or an error. Dependencies are
 * field-injected, so they must be set before any method runs.
 */
package app.ui.updatecontacts.di

import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.data.contacts.LocalContactRepository
import app.chat.files.FileRepository
import app.chat.message.ProgressOrResult
import app.core.contact.ContactForCore
import app.core.state.CoreStateSource
import app.core.state.isReadyImportContacts
import app.prefs.AppSettings
import io.reactivex.Observable
import javax.inject.Inject

class ContactsInteractorImpl : ContactsInteractor {
    @Inject lateinit var localContactRepository: LocalContactRepository
    @Inject lateinit var contactRepository: ContactRepository
    @Inject lateinit var contactsMapper: ContactProfileRepository
    @Inject lateinit var preferences: AppSettings
    @Inject lateinit var analytics: FileRepository
    @Inject lateinit var coreStateRepository: CoreStateSource

    override fun sendImportContactsFromAddressBook(contactsCount: Int, contactsString: String): Observable<Boolean> {

        // Emits true and then completes on success, while a false callback flag becomes an error,
        // so subscribers never receive false.
        return Observable.create<Boolean> { emitter ->
            contactRepository.importContactsFromAddressbook(contactsCount.toLong(), contactsString) { result, _ ->
                if (result) {
                    emitter.onNext(result)
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("sendImportContactsFromAddressBook error"))
                }
            }
        }
    }

    override fun signalLocalContacts(): Observable<ProgressOrResult<MutableList<ContactForCore>>> {
        return Observable.create<ProgressOrResult<MutableList<ContactForCore>>> { emitter ->
            if (coreStateRepository.getCoreState().isReadyImportContacts()) {
                preferences.startTimeImportContacts = System.currentTimeMillis()
                localContactRepository.getLocalContacts { progressOrResult ->
                    if (progressOrResult.result != null) {
                        emitter.onNext(progressOrResult)
                        emitter.onComplete()
                    } else {
                        emitter.onNext(progressOrResult)
                    }
                }
            } else {
                emitter.onComplete()
            }
        }
    }

    override fun buildContactsString(contacts: MutableList<ContactForCore> ): String {
        return localContactRepository.buildContactsString(contacts)
    }
}
