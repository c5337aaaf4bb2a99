/*
 * Entry point that takes a bitmap and its source Uri string for saving.
 */
package app.base.image

import android.graphics.Bitmap
import app.base3.BaseView

interface ImageHandlerView : BaseView {
    fun saveBitmap(bitmap: Bitmap, uriString: String)
}
