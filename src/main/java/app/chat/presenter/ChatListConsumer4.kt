package app.chat.presenter

import io.reactivex.functions.Consumer

class ChatListConsumer4(private val view: MediaEditorView) :
    Consumer<List<*>> {
    override fun accept(items: List<*>) {
        view.showMessages(items)
    }

}
