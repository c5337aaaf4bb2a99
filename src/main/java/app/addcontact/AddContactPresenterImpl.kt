/*
 * Drives the add-contact screen. Text changes send a search request, but results arrive separately
 * through the stream subscribed in onViewInitialized. That method must therefore run first, or no
 * result reaches the view. Found or existing contacts are loaded and shown as a one-item list, and
 * every other outcome switches the view to a matching state. Tapping a contact opens its profile.
 */
package app.addcontact

import app.base.BasePresenter
import app.util.subscribeCompletable
import com.taldanex.apigen.enums.SearchContactResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AddContactPresenterImpl :
    BasePresenter<AddContactView, ContactInteractor>(),
    AddContactPresenter,
    OnItemClickListener {

    override fun onInviteRequested() {
        view.openInviteScreen()
    }

    override fun onInviteFriendClicked() {
        val d = interactor.addAnalyticsEventInviteFriend()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

        // The analytics call runs on the io scheduler, and showInviteSent runs right away without
        // waiting for it to finish.
        d.subscribeCompletable()

        view.showInviteSent()


    }

    override fun onViewInitialized() {
        interactor.onContactSearchResult()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showFindContactState() }
            .subscribe(
                { onSearchResult(it) },
                { Timber.e(it) }
            )
            .autoDispose()

    }

    override fun onEdSearchChange(searchString: String) {
        // Only three or more characters start a search; for example, "ab" resets the view to the
        // find state. The request returns no data, and its outcome comes back through the result
        // stream.
        if (searchString.length > 2) {
            interactor
                .findContact(searchString)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoadingState()
                }
                .subscribeCompletable()
                .autoDispose()
        } else {
            view.showFindContactState()
        }
    }

    private fun onSearchResult(searchContactResult: SearchContactResult) {
        when (searchContactResult) {
            // Found and Exist share one path: the contact is loaded and shown as a single-item
            // list.
            SearchContactResult.Found,
            SearchContactResult.Exist -> {
                interactor.getContact()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view.showContacts(listOf(it)) }, { Timber.e(it) })

            }

            SearchContactResult.Pending -> view.showLoadingState()
            SearchContactResult.NotFound -> view.showContactNotFound()
            SearchContactResult.UnknownError -> view.showUnknownError()
        }
    }

    /**
     * The listener method is named removeContact, but here it opens the tapped contact's profile.
     */
    override fun removeContact(id: Long) {
        navigator.openProfile(id)
    }
}
