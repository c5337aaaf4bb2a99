/*
 * Presenter entry point the full-image dialog calls to save the current image.
 */
package app.ui.fullimage

import app.base.Presenter

internal interface FullImagePresenter : Presenter {
    fun onSaveToGallery(imagePath: String)
}
