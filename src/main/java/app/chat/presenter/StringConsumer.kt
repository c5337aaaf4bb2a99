/*
 * Sets each emitted string as the chat title on the view.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer

class StringConsumer(private val view: MediaEditorView) :
    Consumer<String> {
    override fun accept(t: String) {
        view.setChatTitle(t)
    }

}
