package app.chat.presenter

class BooleanConsumer(private val view: MediaEditorView) :
    g.a.e0.d_2<Boolean> {
    override fun accept(t: Boolean) {
        view.setGridVisible(t)
    }

}
