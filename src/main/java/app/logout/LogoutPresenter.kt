/*
 * Runs the container operation off the main thread and handles its outcome on the main thread: an
 * Ok result re-registers the push token and restarts the app, while any other result or error is
 * only logged.
 */
package app.logout

import app.base.BasePresenter
import app.chat.model.LoginAttemptResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LogoutPresenter
    : BasePresenter<LogoutView, ContainerInteractor>(), LogoutContract {

    // ----------------------------------
    // LogoutContract impl
    // ----------------------------------

    override fun logout() {
        trackDisposable(
                interactor.deleteCurrentContainer()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            when (result) {
                                LoginAttemptResult.Ok -> {
                                    // The token is sent before restartApp, because restartApp
                                    // finishes the activity that sendPushToken is given.
                                    view.generateNewToken()
                                    view.restartApp()
                                }
                                else -> {
                                    // Fail, TooOften and Expired all land here and leave the view
                                    // unchanged.
                                    Timber.e("Error delete container")
                                }
                            }
                        }, ThrowableLogger)
        )
    }
}
