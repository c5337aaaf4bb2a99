/*
 * Implements the import gateway by delegating to injected repositories and preferences. Blocking
 * calls are wrapped in fromCallable and callback APIs in Observable.create. State and count
 * signals pass straight through from the import data source, and the sync flag lives in app
 * settings. Contacts are read locally, turned into a string and sent through the contact
 * repository. The fromCallable wrappers do no work until subscribed.
 */
package app.accountimport.presenter

import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.files.FileRepository
import app.chat.message.ProgressOrResult
import app.chat.signals.ImportState
import app.chat.signals.ImportData
import app.data.contacts.LocalContactRepository
import app.core.contact.ContactForCore
import app.importdata.ImportDataSource
import app.prefs.AppSettings
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class ImportDataInteractor : BaseInteractor(), ImportDataGateway {

    @Inject
    lateinit var importDataRepository: ImportDataSource

    @Inject
    lateinit var accountRepository: AccountRepositoryApi

    @Inject
    lateinit var localContactRepository: LocalContactRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var syncRepository: ContactProfileRepository

    @Inject
    lateinit var preferences: AppSettings

    @Inject
    lateinit var appSettings: FileRepository

    override fun isSyncEnabled(): Boolean {
        return preferences.isStartImportContacts
    }

    override fun getCurrentState(): Observable<ImportData> {
        // The when is the lambda's value, so it must cover every ImportState, and a new state will
        // not compile until it gets a branch here. Every branch currently wraps the state
        // unchanged.
        return Observable.fromCallable {
            val state = importDataRepository.getCurrentState()
            when(state) {
                ImportState.ReadyToStart -> ImportData(state)
                ImportState.ConnectingToServer -> ImportData(state)
                ImportState.ImportingContacts -> ImportData(state)
                ImportState.ImportingMessages -> ImportData(state)
                ImportState.ImportingFinished -> ImportData(state)
                ImportState.UnknownError -> ImportData(state)
            }
        }
    }

    override fun signalCurrentState(): Observable<ImportData> {
        return importDataRepository.signalCurrentState()
    }

    override fun signalCurrentContactsCountChanged(): Observable<ImportData> {
        return importDataRepository.signalCurrentContactsCountChanged()
    }

    override fun signalCurrentMessagesCountChanged(): Observable<ImportData> {
        return importDataRepository.signalCurrentMessagesCountChanged()
    }

    override fun setSyncEnabled(enabled: Boolean) {
        preferences.isStartImportContacts = enabled
    }

    override fun retryImportData(): Completable {
        // This is deferred: retryImport runs on subscription, on the subscriber's thread, not when
        // this method is called.
        return Completable.fromCallable {
            importDataRepository.retryImport()
        }
    }

    override fun isAccountOnline(): Observable<Boolean> {
        return Observable.fromCallable {
            accountRepository.isOnline()
        }
    }

    override fun signalLocalContacts(): Observable<ProgressOrResult<MutableList<ContactForCore>>> {
        // Relays every progress update from the local contact read. The first update carrying a
        // non-null result is emitted and then ends the stream. This stream itself never signals an
        // error.
        return Observable.create<ProgressOrResult<MutableList<ContactForCore>>> { emitter ->
            localContactRepository.getLocalContacts { progressOrResult ->
                if (progressOrResult.result != null) {
                    emitter.onNext(progressOrResult)
                    emitter.onComplete()
                } else {
                    emitter.onNext(progressOrResult)
                }
            }
        }
    }

    override fun buildContactsString(contacts: List<ContactForCore>): String {
        return localContactRepository.buildContactsString(contacts)
    }

    override fun sendImportContactsFromAddressBook(
        contactsCount: Int,
        contactsString: String
    ): Observable<Boolean> {
        // Emits true and completes on success. A false result becomes an error, so subscribers
        // never receive a false value. The count is widened to Long, and the callback's second
        // argument is ignored.
        return Observable.create { emitter ->
            contactRepository.importContactsFromAddressbook(contactsCount.toLong(), contactsString) { result, _ ->
                if (result) {
                    emitter.onNext(result)
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("sendImportContactsFromAddressbook error"))
                }
            }
        }
    }

    override fun startImport() {
        importDataRepository.startImport()
    }
}
