/*
 * Hands each emitted Bitmap to the view, which sets it as the chat avatar.
 */
package app.chat.presenter

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

class BitmapConsumer(private val view: MediaEditorView)
    : Consumer<Bitmap> {

    override fun accept(bitmap: Bitmap) {
        view.setChatAvatar(bitmap)
    }
}
