/*
 * Builds the menu for an image message once its content state arrives. The message's direction
 * picks the outgoing or incoming variant, and the state picks content-available or not-available,
 * keyed by message id. Three other directions only log at debug level, and any unlisted direction
 * is ignored.
 */
package app.chat.presenter

import app.chat.model.MessageContentState2
import app.chat.model.MessageDirection
import app.messages.webpage.Message2
import io.reactivex.functions.Consumer
import timber.log.Timber

class MessageStatusConsumer(
    private val message: Message2,
    private val presenter: ChatPresenter<*, *>
) : Consumer<MessageContentState2> {

    override fun accept(status: MessageContentState2) {
        // message.status holds a MessageDirection, so the branch follows who sent the message, not
        // its delivery state.
        when (message.status) {
            MessageDirection.Outgoing -> {
                // Any state other than MessageContentAvailable counts as not available.
                if (status == MessageContentState2.MessageContentAvailable) {
                    presenter.view.createImageMessageOutgoingMenuContentAvailable(message.messageId)
                } else {
                    presenter.view.createImageMessageOutgoingMenuContentNotAvailable(message.messageId)
                }
            }
            MessageDirection.Incoming -> {
                if (status == MessageContentState2.MessageContentAvailable) {
                    presenter.view.createImageMessageIncomingMenuContentAvailable(message.messageId)
                } else {
                    presenter.view.createImageMessageIncomingMenuContentNotAvailable(message.messageId)
                }
            }
            MessageDirection.MyOutgoingMessageFromAnotherDevice,
            MessageDirection.ServiceMessage,
            MessageDirection.UnknownMessage -> {
                Timber.d("Message type: ${message.status}")
            }
            else -> {}
        }
    }

}
