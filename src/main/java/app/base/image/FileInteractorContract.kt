/*
 * Contract for saving a bitmap to a file Uri and fetching a file's display name, each as a lazy
 * Single.
 */
package app.base.image

import android.graphics.Bitmap
import android.net.Uri
import app.base.Interactor
import io.reactivex.Single

interface FileInteractorContract : Interactor {
    fun handleBitmap(bitmap: Bitmap, uriString: String): Single<Uri>
    fun getFileName(uri: String): Single<String>
}
