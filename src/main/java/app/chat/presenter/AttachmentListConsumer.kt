/*
 * Forwards each emitted list of Message2 items, unchanged, to the view's showMessages.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import io.reactivex.functions.Consumer

class AttachmentListConsumer(private val view: MediaEditorView)
    : Consumer<List<Message2>> {

    override fun accept(messages: List<Message2>) {
        view.showMessages(messages)
    }
}
