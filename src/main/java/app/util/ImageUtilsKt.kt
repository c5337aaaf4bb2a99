/*
 * Decodes images from a file path or a byte array, scales them to fixed square sizes and encodes
 * them back to bytes. Each byte-producing function decodes with its own Options object and sends
 * the bitmap through scaleBitmap. It then reads the outMimeType that the decoder wrote into those
 * same Options, so encodeBitmap can keep the source format. Decoding must therefore happen before
 * outMimeType is read.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream

fun compressFileBytes(imagePath: String): ByteArray {
    val opts = BitmapFactory.Options().apply { inMutable = true }
    val bitmap = decodeScaledFile(imagePath, opts, 512, 512)
    val mimeType: String = opts.outMimeType
    return encodeBitmap(bitmap, mimeType)
}

/**
 * Empty input is returned unchanged, without decoding.
 */
fun compressImageBytes(imgBytes: ByteArray): ByteArray {
    if (imgBytes.isEmpty()) {
        return imgBytes
    }

    val opts = BitmapFactory.Options().apply { inMutable = true }
    var bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, opts)
    bitmap = scaleBitmap(bitmap, 512, 512)
    val mimeType: String = opts.outMimeType
    return encodeBitmap(bitmap, mimeType)
}

fun decodeScaledFile(imagePath: String, opts: BitmapFactory.Options, w: Int, h: Int): Bitmap {
    val bitmap = BitmapFactory.decodeFile(imagePath, opts)
    return scaleBitmap(bitmap, w, h)
}

/**
 * Decodes with default options, so no MIME type is recorded and only the scaled bitmap is
 * returned.
 */
fun decodeThumbnailFile(imagePath: String): Bitmap {
    val bitmap = BitmapFactory.decodeFile(imagePath)
    return createThumbnail(bitmap)
}

fun createThumbnail(bitmap: Bitmap): Bitmap = scaleBitmap(bitmap, 120, 120)

fun thumbnailFileBytes(imagePath: String): ByteArray {
    val opts = BitmapFactory.Options().apply { inMutable = true }
    val bitmap = decodeScaledFile(imagePath, opts, 120, 120)
    return encodeBitmap(bitmap, opts.outMimeType)
}

fun thumbnailImageBytes(imgBytes: ByteArray): ByteArray {
    if (imgBytes.isEmpty()) {
        return imgBytes
    }
    val opts = BitmapFactory.Options().apply { inMutable = true }
    var bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, opts)
    bitmap = scaleBitmap(bitmap, 120, 120)

    return encodeBitmap(bitmap, opts.outMimeType)
}

// PNG sources stay PNG, everything else is written as JPEG
private fun encodeBitmap(bitmap: Bitmap, mimeType: String): ByteArray {
    val outStream = ByteArrayOutputStream()
    // Quality 60 affects JPEG only, since PNG is lossless and ignores it.
    bitmap.compress(
        if (mimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
        60,
        outStream
    )
    return outStream.toByteArray()
}

/**
 * Scales to exactly w by h without keeping the aspect ratio, so a 1024x768 source becomes 512x512.
 * A bitmap in any other config is first copied to a mutable ARGB_8888 one.
 */
private fun scaleBitmap(bitmap: Bitmap, w: Int, h: Int): Bitmap {
    @Suppress("NAME_SHADOWING")
    var bitmap = bitmap
    if (bitmap.config != Bitmap.Config.ARGB_8888) {
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    }
    return Bitmap.createScaledBitmap(bitmap, w, h, false)
}

fun Bitmap.createSmallAvatar(): Bitmap = createThumbnail(this)
