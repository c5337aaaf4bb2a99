/*
 * Drives the blocked-contacts screen: loading subscribes to blocked ids, and each emitted id list
 * is built into contacts off the main thread, then shown on it. Unblocking clears the flag and, on
 * success, runs the load again. All failures are only logged.
 */
package app.di.blockedcontacts

import app.base.BasePresenter
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BlockedContactsPresenterImpl:
    BasePresenter<BlockedContactsView, BlockedContactsInteractor>(),
    BlockedContactsPresenter {

    override fun unblockContact(contactId: Long) {
        // Each successful unblock starts a further load subscription through initBlockedContacts.
        interactor.updateContactBlocked(contactId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ initBlockedContacts() }, UnblockErrorConsumer)
            .autoDispose()
    }

    override fun loadContacts() {
        initBlockedContacts()
    }

    private fun initBlockedContacts() {
        // There is no observeOn here, so updateContacts runs on the emitting thread and only
        // reaches the view through its own main-thread hop.
        interactor.getBlockedContactsList()
            .subscribeOn(Schedulers.io())
            .subscribe(::updateContacts, LoadErrorConsumer)
            .autoDispose()
    }

    private fun updateContacts(blockedIds: List<Long>) {
        interactor.buildBlockedContact(blockedIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty result switches to the empty state without updating the list.
                if (it.size == 0) view.showEmptyState()
                else {
                    view.showListState()
                    view.updateList(it)
                }
            }, BuildErrorConsumer)
            .autoDispose()

    }

    object LoadErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    object UnblockErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    object BuildErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }
}
