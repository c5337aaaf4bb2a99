/*
 * Runs the repository's add-to-gallery call lazily in a Completable; any returned value is
 * discarded, so only a thrown exception signals failure.
 */
package app.ui.fullimage

import app.base.BaseInteractor
import app.chat.files.FileRepository
import io.reactivex.Completable

internal class FullImageInteractorImpl : BaseInteractor(), FullImageInteractor {

    /**
     * Must be set before the Completable is subscribed, or the save fails through onError.
     */
    lateinit var fileController: FileRepository

    override fun saveToGallery(imagePath: String) = Completable.fromCallable {
        fileController.addImageToGallery(imagePath)
    }
}
