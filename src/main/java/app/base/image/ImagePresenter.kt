/*
 * Runs the interactor's Singles on RxJava's single shared background thread, so the two calls run
 * one after another. Results are delivered on the Android main thread: a saved bitmap's Uri closes
 * the view, and a display name becomes its title. Errors go only to Timber, so the view gets no
 * failure callback.
 */
package app.base.image

import android.graphics.Bitmap
import app.base3.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ImagePresenter : BasePresenter<FileView, FileInteractorContract>(), ImageHandlerView {

    override fun saveBitmap(bitmap: Bitmap, uriString: String) {
        val disposable = interactor
                .handleBitmap(bitmap, uriString)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::closeView, Timber::e)

        // The subscription is tracked so it can be disposed later instead of outliving the
        // presenter.
        trackDisposable(disposable)
    }

    override fun loadFileName(uri: String) {
        val disposable = interactor
                .getFileName(uri)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setTitle, Timber::e)

        trackDisposable(disposable)
    }
}
