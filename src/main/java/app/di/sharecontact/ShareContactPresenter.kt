/*
 * Presents a contact picker for sharing into a chat: the intent's chat id is stored, contacts
 * reload on every resume, a click stores the chosen id and asks the view to confirm with both
 * names, and a confirmed request hands the stored id back to the view.
 */
package app.di.sharecontact

import android.content.Intent
import app.base.BasePresenter
import app.chat.message.SimpleContactListItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ShareContactPresenter : BasePresenter<ShareContactView, ShareContactInteractorContract>(), ShareContactPresenterContract {

    override fun handleIntent(intent: Intent) {
        val chatId = intent.getLongExtra("chat_id", 0L)
        // A missing extra yields 0; the Completable is subscribed without a scheduler, so the id
        // is stored on the calling thread before handleIntent returns, and this subscription is
        // not tracked.
        interactor.setChatId(chatId)
                .subscribe()
    }

    override fun onViewResumed() {
        loadContacts()
    }

    private fun loadContacts() {
        val disposable = interactor.getContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showContacts(it)
                }, { Timber.e(it) })
        trackDisposable(disposable)
    }

    override fun onContactClick(contactId: Long) {
        // Stored synchronously on the calling thread, so it is in place before a later
        // getShareContactId reads it.
        interactor.setShareContactId(contactId)
                .subscribe()
        val contactItem = interactor.getContact(contactId)
        val chatNameString = interactor.getChatContactName()
        // Both lookups run on the single-thread scheduler and their results are paired; if either
        // fails, only a log entry is written and no dialog appears.
        val disposable = Single.zip(contactItem, chatNameString,
                BiFunction<SimpleContactListItem, String, Pair<SimpleContactListItem, String>> { _contactItem, chatName -> _contactItem to chatName })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (first, second) ->
                    view.confirmShareContactDialog(first.displayName, second)
                }) { Timber.e(it) }
        trackDisposable(disposable)
    }

    override fun onShareContactRequested() {
        val disposable = interactor.getShareContactId()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.onCloseScreenWithResult(it) }) { Timber.e(it) }
        trackDisposable(disposable)
    }

}
