package app.chat.presenter

import app.messages.webpage.QuotedMessage

class ChatMessageConsumer(private val view: MediaEditorView) :
    g.a.e0.d_2<QuotedMessage> {
    override fun accept(quotedMessage: QuotedMessage) {
        view.setFilter(quotedMessage)
    }

}
