package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes the image bytes the core hands out (avatars, thumbnails, previews); null when there are none or they are no image. */
object BitmapUtils {
    @JvmStatic
    fun getBitmapFromBytes(bytes: ByteArray?): Bitmap? =
        if (bytes == null || bytes.isEmpty()) null else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    @JvmStatic
    fun decode(bytes: ByteArray?): Bitmap? = getBitmapFromBytes(bytes)

    @JvmStatic
    fun decodeBitmap(bytes: ByteArray?): Bitmap? = getBitmapFromBytes(bytes)

    @JvmStatic
    fun fromBytes(bytes: ByteArray?): Bitmap? = getBitmapFromBytes(bytes)

    @JvmStatic
    fun fromByteArray(bytes: ByteArray?): Bitmap? = getBitmapFromBytes(bytes)
}
