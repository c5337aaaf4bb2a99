/*
 * Rx consumer that forwards each emitted bitmap directly to the view's showPhoto.
 */
package app.chat.editprofile

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

class BitmapViewConsumerS(
  private val view: EditGroupProfileView
) : Consumer<Bitmap> {
  override fun accept(photo: Bitmap) {
    view.showPhoto(photo)
  }
}
