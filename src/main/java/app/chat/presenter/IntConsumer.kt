package app.chat.presenter

class IntConsumer(private val view: MediaEditorView) :
    g.a.e0.d_2<Int> {
    override fun accept(t: Int) {
        view.setRatio(t)
    }

}
