/*
 * RxJava mapping function that extracts the bitmap held by a profile photo, for streams needing
 * only the image.
 */
package app.chat.presenter

import android.graphics.Bitmap
import app.chat.model.ProfilePhoto
import io.reactivex.functions.Function

object ProfilePhotoBitmapMapper : Function<ProfilePhoto, Bitmap> {
    override fun apply(profilePhoto: ProfilePhoto): Bitmap {
        return profilePhoto.photo
    }
}
