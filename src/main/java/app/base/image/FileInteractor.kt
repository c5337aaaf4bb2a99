/*
 * Saves bitmaps to files and looks up display names, delegating to fileController and wrapping the
 * work in a Single.
 */
package app.base.image

import android.graphics.Bitmap
import android.net.Uri
import app.base.BaseInteractor
import app.chat.files.FileRepository
import io.reactivex.Single

class FileInteractor : BaseInteractor(), FileInteractorContract {

    lateinit var fileController: FileRepository

    override fun handleBitmap(bitmap: Bitmap, uriString: String): Single<Uri> {
        // The mime type lookup runs at once on the caller's thread; only saveBitmap waits until
        // the Single is subscribed.
        val mimeType = fileController.getMimeTypeByUri(uriString)
        // Any other type, such as gif, falls back to JPEG, but the raw mimeType still goes to
        // saveBitmap.
        val compressFormat = when (mimeType) {
            "jpeg" -> Bitmap.CompressFormat.JPEG
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        return Single.fromCallable { fileController.saveBitmap(bitmap, mimeType, compressFormat) }
    }

    override fun getFileName(uri: String): Single<String> {
        return Single.fromCallable { fileController.getDisplayName(uri) }
    }
}
