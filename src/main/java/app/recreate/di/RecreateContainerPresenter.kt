/*
 * Presenter for the recreate-container screen. Cancelling closes the screen. Confirming runs
 * deleteCurrentContainer on a background scheduler and handles the result on the main thread. Ok
 * makes a new token and then restarts the app, any other result shows an error, and stream errors
 * are only logged.
 */
package app.recreate.di

import app.base.BasePresenter
import app.chat.model.LoginAttemptResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RecreateContainerPresenter : BasePresenter<RecreateContainerView, RecreateContainerInteractor>(),
        RecreateContainerDialogCallback {

    override fun onDialogCancel() {
        view.closeScreen()
    }

    fun onConfirmRecreateClick() {
        // Schedulers.single uses one shared background thread, so this deletion waits behind any
        // other work queued on that scheduler.
        interactor
                .deleteCurrentContainer()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result) {
                        LoginAttemptResult.Ok -> {
                            // The new token is made before the restart is requested.
                            view.generateNewToken()
                            view.restartApp()
                        }
                        else -> view.showError()
                    }
                }, Timber::e)
                .trackDisposable()
    }
}
