/*
 * Hands each emitted QuotedMessage to the view, which shows it in the reply panel.
 */
package app.chat.presenter

import app.messages.webpage.QuotedMessage
import io.reactivex.functions.Consumer

class ChatMessageConsumer(private val view: MediaEditorView) :
    Consumer<QuotedMessage> {
    override fun accept(quotedMessage: QuotedMessage) {
        view.showReplyPanel(quotedMessage)
    }

}
