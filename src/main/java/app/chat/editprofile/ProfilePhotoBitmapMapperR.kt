/*
 * Rx function extracting the bitmap held in a ProfilePhoto's photo property, with no other
 * processing.
 */
package app.chat.editprofile

import android.graphics.Bitmap
import app.chat.model.ProfilePhoto
import io.reactivex.functions.Function

object ProfilePhotoBitmapMapperR : Function<ProfilePhoto, Bitmap> {
  override fun apply(profilePhoto: ProfilePhoto): Bitmap {
    return profilePhoto.photo
  }
}
