/*
 * Maps a profile photo to its bitmap for use in RxJava map operations.
 */
package app.call.group

import android.graphics.Bitmap
import app.chat.model.ProfilePhoto
import io.reactivex.functions.Function

object ProfilePhotoMapper : Function<ProfilePhoto, Bitmap> {
    override fun apply(profilePhoto: ProfilePhoto) = profilePhoto.photo
}
