package app.chat.model

import android.graphics.Bitmap

data class ProfilePhoto(val photo: Bitmap, val isEmpty: Boolean = false)
