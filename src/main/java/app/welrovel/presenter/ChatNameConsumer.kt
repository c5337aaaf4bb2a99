/*
 * Takes a received chat name and has the presenter's view show the call detail for the held call's
 * chat id.
 */
package app.welrovel.presenter

import app.chat.model.CallRecordEntity
import io.reactivex.functions.Consumer

class ChatNameConsumer(
    private val presenter: WelroVelPresenter,
    private val callItem: CallRecordEntity
) : Consumer<String> {
    override fun accept(chatName: String) {
        presenter.view.showCallDetail(chatName, callItem.chatId)
    }
}
