/*
 * Reacts to a Boolean from an Rx stream by either starting a group call right away or, when false,
 * choosing which prompt the screen shows first. It works through the presenter's interactor and
 * view, and hands every subscription to the presenter's autoDispose.
 */
package app.chat.groupcall

import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GroupCallConsumer(val presenter: GroupChatPresenter2) : Consumer<Boolean> {

    override fun accept(has: Boolean) {
        with(presenter) {
            if (has) {
                // True skips every check and starts the call directly.
                interactor
                    .makeGroupCall()
                    .subscribeCompletable()
                    .autoDispose()
            } else {
                // Lookups run on the single-thread scheduler and results come back on the main
                // thread, because the callbacks touch the view; errors are only logged.
                interactor
                    .hasAnotherCall()
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { hasAnotherCall ->
                            if (hasAnotherCall) {
                                view.showAnotherCallMessage()
                            } else {
                                // No other call is active, so the chat name is fetched to fill in
                                // the confirmation dialog.
                                interactor
                                    .getChatName()
                                    .subscribeOn(Schedulers.single())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(view::showCallConfirmationDialog, Timber::e)
                                    .autoDispose()
                            }
                        },
                        Timber::e
                    )
                    .autoDispose()
            }
        }
    }
}
