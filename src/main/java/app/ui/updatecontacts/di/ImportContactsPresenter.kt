/*
 * Drives the contact import. Start and resume ask the service to load contacts, while
 * sendCredentialsForSearch chains the interactor's steps on an io thread: it keeps only the final
 * contact list, builds its string, uploads it with the count and observes the outcome on the main
 * thread. The one subscription is held in disposable, which stop and dispose both end, cancelling
 * a running import.
 */
package app.ui.updatecontacts.di

import app.chat.message.ProgressOrResult
import app.core.contact.ContactForCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ImportContactsPresenter : ImportContactsContract{

    @Inject lateinit var service: ContactsImportService
    @Inject lateinit var interactor: ContactsInteractor
    private var disposable: Disposable? = null

    override fun dispose() {
        disposable?.dispose()
    }

    override fun start() {
        service.loadContacts()
    }

    override fun stop() {
        disposable?.dispose()
    }

    override fun sendCredentialsForSearch() {
        // an import that is still running is not started again
        if (disposable?.isDisposed == false) return

        disposable = interactor.signalLocalContacts()
            .subscribeOn(Schedulers.io())
            .filter(ContactsLoadedPredicate())
            .map { progressOrResult ->
                val result = progressOrResult.result
                // A final list of 3 contacts gives the pair of 3 and its built string, and a null
                // result falls back to 0 and an empty list.
                val count = result?.size?:0
                Pair(count, interactor.buildContactsString(result?: ArrayList()))
            }
            .flatMap { (count, string) ->
                interactor.sendImportContactsFromAddressBook(count, string)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                if (!success) {
                    disposable?.dispose()
                    Timber.e("Error sendCredentialsForSearch")
                }
            }, ErrorLogger())
    }

    override fun resume() {
        service.loadContacts()
    }

    private class ContactsLoadedPredicate : Predicate<ProgressOrResult<MutableList<ContactForCore>>> {
        override fun test(progressOrResult: ProgressOrResult<MutableList<ContactForCore>>): Boolean {
            // Progress updates have a null result and are dropped, so only the finished list
            // reaches the upload.
            return progressOrResult.result != null
        }
    }



    private class ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
