package app.chat.presenter

class StringConsumer(private val view: MediaEditorView) :
    g.a.e0.d_2<String> {
    override fun accept(t: String) {
        view.setFontName(t)
    }

}
