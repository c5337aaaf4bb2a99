/*
 * Saves the shown image through the interactor and keeps the dialog's save text in step with the
 * outcome.
 */
package app.ui.fullimage

import app.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class FullImagePresenterImpl : BasePresenter<FullImageView, FullImageInteractor>(), FullImagePresenter {

    override fun onSaveToGallery(imagePath: String) {
        // Hidden before the save starts; it stays hidden on success and comes back only on error,
        // together with the not-saved toast.
        view.hideTextSaveToGallery()
        interactor.saveToGallery(imagePath)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        view::showMessageSaveSuccess,
                        { throwable ->
                    view.showErrorNotSaved()
                    // Restored so the user can try the save again after a failure.
                    view.showTextSaveToGallery()
                    Timber.e(throwable)
                })
                .autoDispose()
    }


}
