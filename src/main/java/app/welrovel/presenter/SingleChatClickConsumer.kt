/*
 * Opens the call detail for a single chat's load result. A blocked contact first needs
 * confirmation, and its call flag is cleared before the detail opens.
 */
package app.welrovel.presenter

import app.chat.model.CallRecordEntity
import app.chat.model.SingleChatClickResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SingleChatClickConsumer(
    private val presenter: WelroVelPresenter,
    private val callItem: CallRecordEntity
) : Consumer<SingleChatClickResult> {
    override fun accept(call: SingleChatClickResult) {
        if (call.isBlocked) {
            presenter.view.showConfirmDialog(call.name) {
                // This is the callback given to the confirm dialog. updateCallFlag(contactId,
                // false) runs on the single scheduler, and the detail opens on the main thread
                // only if the update completes without error.
                presenter
                    .interactor
                    .updateCallFlag(call.contactId, false)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { presenter.view.showCallDetail(call.name, callItem.chatId) },
                        ErrorLoggerMAB)
            }
        } else {

            presenter.view.showCallDetail(call.name, callItem.chatId)

        }
    }
}
