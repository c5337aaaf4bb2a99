/*
 * Presents the contact list. On view creation it loads contacts, listens to four interactor update
 * signals, and forwards a BehaviorSubject of contact lists to view.updateContacts. The lists from
 * getContacts, getMoreContacts and the import chain all go into that subject, while filterContacts
 * sends its search results straight to view.showContacts. Each Rx chain does its interactor work
 * on the io scheduler and touches the view on the main thread, and every chain is wrapped in
 * autoDispose.
 */
package app.contacts.list

import app.base.BasePresenter
import app.chat.message.SimpleContactListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class ContactListPresenter :
    BasePresenter<ContactsView, ContactsInteractor>(), ContactActions {

    private val sessionDisposables by lazy { CompositeDisposable() }
    private val connectionDisposables by lazy { CompositeDisposable() }

    /**
     * A BehaviorSubject replays its latest list to a new subscriber, so observeContactsSubject
     * still gets a list pushed before it subscribed.
     */
    private val showContactsSubject = BehaviorSubject.create<MutableList<SimpleContactListItem>>()

    override fun openContactProfile(id: Long) {
        view.scrollToContact(id)
    }

    /**
     * The search result always reaches view.showContacts, even when it is empty. Only the popup
     * handling differs: an empty list clears the search, and a non-empty one hides the progress
     * popup.
     */
    override fun filterContacts(text: String) {
        Timber.d("CONTACT TEST! onSearchTextChanged")
        autoDispose(
            interactor
                .getContactsList(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contacts ->
                    if (contacts.isEmpty()) {
                        view.clearSearch()
                    } else {
                        view.hideProgressPopup()
                    }
                    view.showContacts(contacts)
                }, Timber::e)
        )
    }

    override fun startImport() {
        view.showEmptyState()
    }

    override fun stopImport() {
        view.showImportDialog {
            view.hideLoading()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // updateContacts runs before observeContactsSubject subscribes. No list is lost by this
        // order, because the subject replays the latest value.
        updateContacts()
        connectSignalConnections()
        observeContactsSubject()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        sessionDisposables.dispose()
        connectionDisposables.dispose()
    }

    override fun refreshContacts() {
        updateContacts()
    }

    override fun retryLoad() {
        disposeAll()
        view.setRefreshing(true)
    }

    override fun onImportClicked() {
        importContacts()
    }

    /**
     * The count is passed to getMoreContacts. An empty result calls showRetry and sets refreshing
     * to false, and a non-empty one calls showError and sets it to true. Either way the list goes
     * into the subject and so reaches view.updateContacts.
     */
    override fun onContactSelected(count: Int) {
        autoDispose(
            interactor.
                getMoreContacts(count).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contacts ->
                if (contacts.isEmpty()) {
                    view.showRetry()
                    view.setRefreshing(false)
                } else {
                    view.showError()
                    view.setRefreshing(true)
                }
                view.hideProgressPopup()
                showContactsSubject.onNext(contacts)
            }, Timber::e)
        )
    }

    //--- private

    private fun connectSignalConnections() {
        // The values these four signals emit are ignored. Any emission from contact update, add,
        // remove or profile only asks the view to refresh.
        autoDispose(
            interactor.signalContactUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.refreshContacts() }, Timber::e)
        )

        autoDispose(
            interactor.contactAdded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.refreshContacts() }, Timber::e)
        )

        autoDispose(
            interactor.contactRemoved()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.refreshContacts() }, Timber::e)
        )

        autoDispose(
            interactor.signalContactProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.refreshContacts() }, Timber::e)
        )
    }


    /**
     * Runs one chain that checks the account is online, streams local contacts with progress,
     * serializes and sends them, and then reloads the list. Each hop between io and the main
     * thread is an explicit observeOn, so view calls always run on the main thread.
     */
    private fun importContacts() {
        autoDispose(
            interactor.isAccountOnline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Offline emissions show a toast here and are then dropped by the filter
                    // below, so nothing further runs for them.
                    if (!it) view.showAccountIsOfflineToast()
                }
                .filter { it }
                .doOnNext {
                    view.setImportButtonEnabled(true)
                    view.setRefreshing(false)
                }
                .observeOn(Schedulers.io())
                .flatMap { interactor.signalLocalContacts() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Progress is shown for every emission. An emission with a null or empty
                    // result also disables import and search, and is then dropped by the next
                    // filter.
                    view.setProgress(it.progressResult.progressPercent)
                    view.updateItem(it.progressResult.progress, it.progressResult.countProgress)
                    if (it.result.isNullOrEmpty()) {
                        view.setImportButtonEnabled(false)
                        view.setSearchEnabled(false)
                        view.setRefreshing(true)
                    }
                }
                .observeOn(Schedulers.io())
                .filter { it.result?.isNotEmpty() == true }
                .map { (it.result?.size ?: 0) to interactor.serializeContacts(it.result ?: mutableListOf()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    view.setImportButtonEnabled(false)
                    view.setSearchEnabled(true)
                }
                .observeOn(Schedulers.io())
                .flatMap { interactor.sendImportContactsFromAddressBook(it.first, it.second) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    view.setSearchEnabled(false)
                    // The second value of the send result is converted with toInt for display.
                    view.showContactCount(it.second.toInt())
                }
                .observeOn(Schedulers.io())
                .flatMap { interactor.getContacts().toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // This runs before the Timber::e handler. After an error the chain ends, so
                    // later import signals are no longer handled.
                    view.setImportButtonEnabled(false)
                    view.setSearchEnabled(false)
                    view.showPermissionDenied()
                    view.setRefreshing(true)
                }
                .subscribe({
                    showContactsSubject.onNext(it)
                    if (it.isEmpty()) {
                        view.showRetry()
                        view.setRefreshing(false)
                    } else {
                        view.showError()
                        view.setRefreshing(true)
                    }
                }, Timber::e)
        )
    }

    private fun observeContactsSubject() {
        autoDispose(showContactsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(view::updateContacts, Timber::e))
    }

    /**
     * subscribeOn still moves getContacts to io even though it is placed after observeOn, because
     * it acts on subscription and not on where it sits in the chain.
     */
    private fun updateContacts() {
        autoDispose(
        interactor
            .getContacts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ contacts ->
                showContactsSubject.onNext(contacts)
                view.hideProgressPopup()
                if (contacts.isEmpty()) {
                    view.showRetry()
                    view.setRefreshing(false)
                } else {
                    view.showError()
                    view.setRefreshing(true)
                }
            }, Timber::e)
        )
    }
}
