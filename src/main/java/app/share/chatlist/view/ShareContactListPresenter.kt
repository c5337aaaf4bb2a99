/*
 * Drives the share-to-contact screen: on view creation it loads contacts and keeps the
 * interactor's subscription flag current from a one-shot fetch plus a continuous flow. Contact
 * taps pass the subscription check, then open a confirmation dialog picked by the current
 * ChatShareState. Confirming opens a single chat and, for shared messages or contacts, forwards or
 * shares on a background thread before the UI reacts. RxJava chains are registered with
 * autoDispose and coroutines with addJob.
 */
package app.share.chatlist.view

import app.audio.share.ShareContact
import app.audio.share.ShareFile
import app.audio.share.ShareFileMessage
import app.audio.share.ShareMessage
import app.audio.share.ShareMultiFile
import app.audio.share.ShareText
import app.base.BasePresenter
import app.chat.model.OpenSingleChatType
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShareContactListPresenter : BasePresenter<ShareContactListView, ShareContactListInteractor>(),
    ShareContactListEvents {

    override fun onSearchTextChanged() {
        interactor.getContactsList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contacts ->
                            view.hidePlaceHolder()
                            // An empty result, such as a search matching nothing, gives
                            // showNoResult(true); the placeholder stays hidden either way, unlike
                            // updateContactIds.
                            view.showNoResult(contacts.isEmpty())
                            view.showContacts(contacts)
                       }, Timber::e)
            .autoDispose()
    }

    override fun onContactClick(contactId: Long) {
        // The flag is written asynchronously by getAccountSubscription and the subscription flow,
        // so a tap before either arrives sees the interactor's prior value.
        if (!interactor.isSubscribeActive()) {
            view.showAlertNeedBuySubscription()
            return
        }
        // Stored before the lookup, so it is set even when getContact fails.
        interactor.setContactId(contactId)
        interactor.getContact(contactId)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (contact, sharedDisplayName) ->
                when (interactor.getState()) {
                    is ShareText, is ShareFile, is ShareMultiFile, is ShareMessage,
                    is ShareFileMessage -> {
                        // Every forwarding state uses one dialog naming only the recipient.
                        view.confirmForwardDialog(contact.displayName)
                    }
                    is ShareContact -> {
                        // Contact sharing names both the shared contact and the recipient.
                        view.confirmShareContactDialog(sharedDisplayName, contact.displayName)
                    }
                    else -> Timber.d("onContactClick")
                }
            }, Timber::e)
            .autoDispose()
    }

    override fun onConfirmDialogClick() {
        // Runs before the new chain subscribes, so this chain is not among what it clears.
        disposeAll()
        interactor.executeOpenSingleChat()
            .subscribeOn(Schedulers.single())
            .map { result -> result to interactor.getState() }
            .doOnNext {
                // Forwarding and sharing run on the single scheduler, before observeOn, so they
                // finish before the view closes; other states do no work here.
                if (it.first.type == OpenSingleChatType.Ok) {
                    when (it.second) {
                        is ShareMessage -> {
                            interactor.forwardMessage()
                        }
                        is ShareContact -> {
                            interactor.shareContact()
                        }
                        else -> {}
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoadingScreen() }
            .doOnError { view.hideLoadingScreen() }
            .subscribe({ (result, state) ->
                            view.hideLoadingScreen()
                            // InvalidContactId, NetworkError and LocalDBError only show an alert;
                            // the loading screen is already hidden.
                            when (result.type) {
                                OpenSingleChatType.Ok -> {
                                    // For example, Ok with ShareFile closes the view and opens the
                                    // chat by result.chatId, while ShareFileMessage leaves the
                                    // view open and asks for file permission.
                                    when (state) {
                                        is ShareText, is ShareFile, is ShareMultiFile -> {
                                            view.closeView()
                                            view.navigateToChatScreen(result.chatId)
                                        }
                                        is ShareMessage, is ShareContact -> {
                                            view.closeView()
                                        }
                                        is ShareFileMessage -> {
                                            view.checkFilePermission()
                                        }
                                    }
                                }
                                OpenSingleChatType.InvalidContactId -> view.showInvalidContactIdAlert()
                                OpenSingleChatType.NetworkError -> view.showNetworkErrorAlert()
                                OpenSingleChatType.LocalDBError -> view.showLocalDBErrorAlert()
                            }
                        }, Timber::e)
            .autoDispose()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Both writers set the same interactor flag, so whichever finishes last wins.
        getAccountSubscription()
        signalAccountSubscriptionChanged()
        updateContactIds()
    }

    override fun onDetach() {
        view.detachView()
    }

    private fun getAccountSubscription() {
        // The fetch runs on Dispatchers.IO; if it throws, exceptionHandler receives it and the
        // flag stays unchanged.
        launch(exceptionHandler) {
            val accountSubscription = withContext(Dispatchers.IO) {
                interactor.fetchAccountSubscription()
            }
            interactor.setAccountSubscription(accountSubscription.isActive)
        }.addJob()
    }

    override fun loadMoreContacts(count: Int) {
        // The result goes straight to showContacts, so whether it is the whole list or one page
        // depends on the interactor.
        interactor.getMoreContactList(count)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showContacts, Timber::e)
            .autoDispose()
    }

    private fun signalAccountSubscriptionChanged() {
        launch(exceptionHandler) {
            // collect suspends while the flow emits, so this coroutine lasts until cancelled or
            // the flow completes.
            interactor.getAccountSubscriptionFlow().collect { accountSubscription ->
                interactor.setAccountSubscription(accountSubscription.isActive)
            }
        }.addJob()
    }

    private fun updateContactIds() {
        interactor.getContacts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contactIds ->
                view.showContacts(contactIds)
                // An empty initial list shows the placeholder instead of the no-result state.
                if (contactIds.isEmpty()) view.showPlaceHolder() else view.hidePlaceHolder()
            }, Timber::e)
            .autoDispose()
    }

    override fun onForwardFileClick() {
        // The view closes only once forwardFile completes.
        interactor.forwardFile()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeCompletable(view::closeView)
            .autoDispose()
    }
}
