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

    private val showContactsSubject = BehaviorSubject.create<MutableList<SimpleContactListItem>>()

    override fun openContactProfile(id: Long) {
        view.scrollToContact(id)
    }

    override fun onSearchTextChanged(text: String) {
        Timber.d("CONTACT TEST! onSearchTextChanged")
        autoDispose(
            interactor
                .getContactsList(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contacts ->
                    if (contacts.isEmpty()) {
                        view.showNoResult()
                    } else {
                        view.hideNoResult()
                    }
                    view.showFilterContacts(contacts)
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
        view.showImportMenu(true)
    }

    override fun onImportClicked() {
        importContacts()
    }

    override fun onLoadMoreContacts(count: Int) {
        autoDispose(
            interactor.
                getMoreContacts(count).
                subscribeOn(Schedulers.io())
                .subscribe({ contacts ->
                if (contacts.isEmpty()) {
                    view.showPlaceHolder()
                    view.showImportMenu(false)
                } else {
                    view.hidePlaceHolder()
                    view.showImportMenu(true)
                }
                view.hideNoResult()
                showContactsSubject.onNext(contacts)
            }, Timber::e)
        )
    }

    //--- private

    private fun connectSignalConnections() {
        autoDispose(
            interactor.changeContactConnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.updateContactList() }, Timber::e)
        )

        autoDispose(
            interactor.addContactConnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.updateContactList() }, Timber::e)
        )

        autoDispose(
            interactor.removeContactConnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.updateContactList() }, Timber::e)
        )

        autoDispose(
            interactor.signalContactEdited()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.updateContactList() }, Timber::e)
        )
    }


    private fun importContacts() {
        autoDispose(
            interactor.isAccountOnline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (!it) view.showAccountIsOfflineToast()
                }
                .filter { it }
                .doOnNext {
                    view.showImportContactDialog(true)
                    view.showImportMenu(false)
                }
                .observeOn(Schedulers.io())
                .flatMap { interactor.signalLocalContacts() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    view.setProgressImportContactDialog(it.progressResult.progressPercent)
                    view.setTextProgressImportContactDialog(it.progressResult.progress, it.progressResult.countProgress)
                    if (it.result.isNullOrEmpty()) {
                        view.showImportContactDialog(false)
                        view.showImportContactProgressBar(false)
                        view.showImportMenu(true)
                    }
                }
                .observeOn(Schedulers.io())
                .filter { it.result?.isNotEmpty() == true }
                .map { (it.result?.size ?: 0) to interactor.serializeContacts(it.result ?: mutableListOf()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    view.showImportContactDialog(false)
                    view.showImportContactProgressBar(true)
                }
                .observeOn(Schedulers.io())
                .flatMap { interactor.sendImportContactsFromAddressBook(it.first, it.second) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    view.showImportContactProgressBar(false)
                    view.showImportContactsCountMessage(it.second.toInt())
                }
                .observeOn(Schedulers.io())
                .flatMap { interactor.getContacts().toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    view.showImportContactDialog(false)
                    view.showImportContactProgressBar(false)
                    view.showImportContactFailedToast()
                    view.showImportMenu(true)
                }
                .subscribe({
                    showContactsSubject.onNext(it)
                    if (it.isEmpty()) {
                        view.showPlaceHolder()
                        view.showImportMenu(false)
                    } else {
                        view.hidePlaceHolder()
                        view.showImportMenu(true)
                    }
                }, Timber::e)
        )
    }

    private fun observeContactsSubject() {
        autoDispose(showContactsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showContacts, Timber::e))
    }

    private fun updateContacts() {
        autoDispose(
        interactor
            .getContacts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ contacts ->
                showContactsSubject.onNext(contacts)
                view.hideNoResult()
                if (contacts.isEmpty()) {
                    view.showPlaceHolder()
                    view.showImportMenu(false)
                } else {
                    view.hidePlaceHolder()
                    view.showImportMenu(true)
                }
            }, Timber::e)
        )
    }
}
