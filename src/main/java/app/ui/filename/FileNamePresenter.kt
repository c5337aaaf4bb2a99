/*
 * Drives the file-name screen: it maps lifecycle callbacks and step numbers to view changes and
 * loads a display name asynchronously. loadFileName runs the interactor lookup on the single
 * scheduler and delivers the name to the view on the main thread through DisplayNameConsumer.
 * Failures are only logged through ErrorLogConsumer, and the subscription is passed to
 * trackDisposable.
 */
package app.ui.filename

import android.os.Build
import app.base3.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class FileNamePresenter : BasePresenter<FileNameView, FileNameInteractor>(), FileNameListener {

    override fun onViewResumed() {
        // On API 23 (M) and lower, retry is hidden on resume; onViewStopped handles higher
        // versions, so each device hides it in exactly one of the two callbacks.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            view.hideRetry()
        }
    }

    override fun onViewStopped() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            view.hideRetry()
        }
    }

    override fun onViewPaused() {
        // Storage-ready state is shown on pause only up to API 23; above that, pausing does
        // nothing here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            view.showStorageReady()
        }
    }

    override fun onViewDestroyed() {
        view.showEmpty()
    }

    override fun onStepChanged(step: Int) {
        // Only steps 3 and 4 react; any other value, such as 2, falls through the when and changes
        // nothing.
        when (step) {
            3 -> view.showThirdStep()
            4 -> view.showFourthStep()
        }
    }

    override fun onStepSelected(step: Int) {
        // Step 0 shows the first step and 1 shows retry; every other value is ignored.
        when (step) {
            0 -> view.showFirstStep()
            1 -> view.showRetry()
        }
    }

    override fun loadFileName(uri: String) {
        // Schedulers.single runs lookups one at a time on one background thread, and observeOn
        // brings the result back to the main thread before the view is touched.
        trackDisposable(
                interactor.getFileName(uri)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DisplayNameConsumer(view), ErrorLogConsumer)
        )
    }

    /**
     * The view gets no error state, so after a failed lookup setDisplayName is not called and the
     * previous name stays.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Timber.e(throwable)
    }

    /**
     * Keeps the view captured when loadFileName ran, not one attached later.
     */
    private class DisplayNameConsumer(private val view: FileNameView) : Consumer<String> {
        override fun accept(name: String) {
            view.setDisplayName(name)
        }
    }

}
