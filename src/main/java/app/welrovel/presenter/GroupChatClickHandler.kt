/*
 * Handles a group chat click once it is known whether a call is active. If one is active, the view
 * shows the no-calls state; otherwise the call's note is fetched.
 */
package app.welrovel.presenter

import app.chat.model.CallRecordEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GroupChatClickHandler(
    private val presenter: WelroVelPresenter,
    private val callItem: CallRecordEntity
) : Consumer<Boolean> {
    override fun accept(hasActiveCall: Boolean) {
        if (hasActiveCall) {
            presenter.view.showNoCalls()
        } else {
            with(presenter) {
                // The fetch runs on io and ChatNameConsumer runs on the main thread. Errors go to
                // ErrorLoggerKB, and the disposable goes to trackDisposable.
                presenter
                    .interactor.getCallNote(callItem)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChatNameConsumer(presenter, callItem), ErrorLoggerKB)
                    .let(presenter::trackDisposable)
            }
        }
    }
}
