/*
 * Contract for saving an image at a path into the gallery as a Completable.
 */
package app.ui.fullimage

import app.base.Interactor
import io.reactivex.Completable

internal interface FullImageInteractor : Interactor {
    fun saveToGallery(imagePath: String): Completable
}
