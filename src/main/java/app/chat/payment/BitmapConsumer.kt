/*
 * Rx consumer that passes each emitted bitmap to the view's showBitmap.
 */
package app.chat.payment

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

class BitmapConsumer(private val view: ChatSupportView) : Consumer<Bitmap> {
    override fun accept(t: Bitmap) {
        view.showBitmap(t)
    }
}
