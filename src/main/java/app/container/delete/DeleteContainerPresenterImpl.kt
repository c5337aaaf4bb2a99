/*
 * Subscribes to the interactor's Single on Schedulers.single() and handles the result on the main
 * thread. Only an Ok result makes the view send a push token and then restart the app.
 */
package app.container.delete

import app.base.BasePresenter
import app.chat.model.CoreOperationResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DeleteContainerPresenterImpl :
    BasePresenter<DeleteContainerView, ContainerInteractor>(),
    DeleteContainerPresenter {


    override fun logout() {
        interactor
            .deleteCurrentContainer()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        CoreOperationResult.Ok -> {
                            // Runs before restartApp, which finishes the current activity.
                            view.generateNewToken()
                            view.restartApp()
                        }
                        else -> Timber.e("Error delete container")
                    }
                },
                ErrorConsumer
            )
            .autoDispose()
    }


    /**
     * Logs throwables that reach onError, and as an object it is one shared instance.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
