/*
 * Rx function that unwraps a ProfilePhoto to the bitmap held in its photo property.
 */
package app.chat.editprofile

import android.graphics.Bitmap
import app.chat.model.ProfilePhoto
import io.reactivex.functions.Function

object ProfilePhotoBitmapMapper : Function<ProfilePhoto, Bitmap> {
  override fun apply(photo: ProfilePhoto): Bitmap {
    return photo.photo
  }
}
