package app.chat.presenter

class ChatListConsumer5(private val view: MediaEditorView) :
    g.a.e0.d_2<List<*>> {
    override fun accept(items: List<*>) {
        view.addItems(items)
    }

}
