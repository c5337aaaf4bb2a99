/*
 * Opens each emitted Uri in the view's image viewer.
 */
package app.chat.presenter

import android.net.Uri
import io.reactivex.functions.Consumer

class UriConsumer(private val view: MediaEditorView) :
    Consumer<Uri> {
    override fun accept(uri: Uri) {
        view.openImageViewer(uri)
    }

}
