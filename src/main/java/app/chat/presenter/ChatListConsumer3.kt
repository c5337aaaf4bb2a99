/*
 * Passes each emitted list of Message2 items straight to the view for display.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import io.reactivex.functions.Consumer

class ChatListConsumer3(private val view: MediaEditorView) :
    Consumer<List<Message2>> {
    override fun accept(items: List<Message2>) {
        view.showMessages(items)
    }

}
