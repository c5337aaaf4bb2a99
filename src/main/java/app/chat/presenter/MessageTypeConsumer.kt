/*
 * Chooses the attachment message menu from a pair of a boolean flag and a content state. With
 * content available, the flag selects the save-to-gallery menu over save-to-download; without
 * content, the not-available menu is used whatever the flag. Direction picks the outgoing or
 * incoming variant, keyed by message id, while three other directions only log and unlisted ones
 * do nothing.
 */
package app.chat.presenter

import app.chat.model.MessageContentState2
import app.chat.model.MessageDirection
import app.messages.webpage.Message2
import io.reactivex.functions.Consumer
import timber.log.Timber

class MessageTypeConsumer(
    private val message: Message2,
    private val presenter: ChatPresenter<*, *>
) : Consumer<Pair<Boolean, MessageContentState2>> {

    override fun accept(pair: Pair<Boolean, MessageContentState2>) {
        // pair.first is the flag named hasBackcall; it matters only when content is available.
        val hasBackcall = pair.first
        val hasContent = pair.second == MessageContentState2.MessageContentAvailable
        when (message.status) {
            MessageDirection.Outgoing -> {
                // Example: (false, MessageContentAvailable) on an Outgoing message gives
                // save-to-download, while (true, any other state) gives not-available.
                if (hasContent && !hasBackcall) {
                    presenter.view.createAttachmentMessageOutgoingMenuSaveToDownload(message.messageId)
                } else if (hasBackcall && hasContent) {
                    presenter.view.createAttachmentMessageOutgoingMenuSaveToGallery(message.messageId)
                } else {
                    presenter.view.createAttachmentMessageOutgoingMenuContentNotAvailable(message.messageId)
                }
            }
            MessageDirection.Incoming -> {
                if (hasContent && !hasBackcall) {
                    presenter.view.createAttachmentMessageIncomingMenuSaveToDownload(message.messageId)
                } else if (hasBackcall && hasContent) {
                    presenter.view.createAttachmentMessageIncomingMenuSaveToGallery(message.messageId)
                } else {
                    presenter.view.createAttachmentMessageIncomingMenuContentNotAvailable(message.messageId)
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
