package app.chat.presenter

import android.graphics.Bitmap
import app.chat.model.ProfilePhoto
import g.a.e0.f_2

object ProfilePhotoBitmapMapper : f_2<ProfilePhoto, Bitmap> {
    override fun apply(profilePhoto: ProfilePhoto): Bitmap {
        return profilePhoto.photo
    }
}
