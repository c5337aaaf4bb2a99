package app.chat.presenter

import android.net.Uri

class UriConsumer(private val view: MediaEditorView) :
    g.a.e0.d_2<Uri> {
    override fun accept(uri: Uri) {
        view.setImageUri(uri)
    }

}
