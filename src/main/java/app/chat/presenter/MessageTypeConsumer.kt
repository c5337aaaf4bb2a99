package app.chat.presenter

import app.chat.model.MessageContentState2
import app.chat.model.MessageDirection
import app.messages.webpage.Message2

class MessageTypeConsumer(
    private val message: Message2,
    private val presenter: ChatPresenter
) : g.a.e0.d_2<Pair<Boolean, MessageContentState2>> {

    override fun accept(pair: Pair<Boolean, MessageContentState2>) {
        val hasBackcall = pair.first
        val hasContent = pair.second == MessageContentState2.MessageContentAvailable
        when (message.status) {
            MessageDirection.Outgoing -> {
                if (hasContent) {
                    presenter.view.selectClip(message.messageId)
                } else if (hasBackcall && hasContent) {
                    presenter.view.seekPreview(message.messageId)
                } else {
                    presenter.view.rotateClip(message.messageId)
                }
            }
            MessageDirection.Incoming -> {
                if (hasContent) {
                    presenter.view.selectFrame(message.messageId)
                } else if (hasBackcall && hasContent) {
                    presenter.view.moveLayer(message.messageId)
                } else {
                    presenter.view.removeFrame(message.messageId)
                }
            }
            MessageDirection.MyOutgoingMessageFromAnotherDevice,
            MessageDirection.ServiceMessage,
            MessageDirection.UnknownMessage -> {
                o.a.a.a("Message type: ${message.status}")
            }
            else -> {}
        }
    }

}
