/*
 * Drives a login-entry screen. Each typed login goes through a shared flow to a collector that
 * checks it on the IO dispatcher and enables or disables the next button, while a second collector
 * copies the interactor's observed login into the view. Submitting runs an RxJava check, shows a
 * dialog while it runs, and maps the result to a screen action. The validation collector starts at
 * construction; the hint collector starts only in onViewCreated and is registered with addJob.
 */
package e.a.m.y.wiring

import app.base.BasePresenter
import app.chat.model.CheckLoginType
import app.chat.model.NameValidationResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

class NewLoginAccountPresenter : BasePresenter<NewAccountLoginView, NewAccountLoginViewModel>(), NewAccountLoginPresenter {

    /**
     * No replay buffer, so a login emitted while nothing collects is lost rather than queued.
     */
    private val flowValidate = MutableSharedFlow<String>()

    init {
        launch(exceptionHandler) {
            // emitAll keeps collecting, so logins are validated one at a time in order; a slow
            // check delays later ones instead of cancelling them.
            ValidationCollector(this@NewLoginAccountPresenter).emitAll(flowValidate)
        }
    }

    override fun onLoginChanged(login: String) {
        launch(exceptionHandler) {
            flowValidate.emit(login)
        }
    }

    override fun onViewCreated() {
        addJob(launch(exceptionHandler) {
            LoginHintCollector(this@NewLoginAccountPresenter).emitAll(interactor.observeLogin())
        })
    }

    override fun onLoginSubmitted(login: String) {
        val disposable = interactor.checkLogin(login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The dialog opens on subscribe and is dismissed on both the error and success
                // paths.
                view.showDialog()
            }
            .doOnError {
                view.dismissDialog()
            }
            .subscribe({
                view.dismissDialog()
                when (it) {
                    // A null result gets the same help screen as TooOftenError and UnknownError.
                    null -> view.showHelp()
                    CheckLoginType.Taken -> view.showTermsPage()
                    CheckLoginType.Free -> {
                        // Only a Free login is stored before the screen closes.
                        interactor.setLogin(login)
                        view.goBack()
                    }
                    CheckLoginType.InvalidFormat -> {
                        view.openSupportPage()
                    }
                    CheckLoginType.NetworkError -> {
                        view.showSupport()
                    }
                    CheckLoginType.TooOftenError,CheckLoginType.UnknownError->{
                        view.showHelp()
                    }
                }
            }, Timber::e)
        disposable.autoDispose()
    }

    private class LoginHintCollector(
        private val presenter: NewLoginAccountPresenter
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            presenter.view.setLogin(value)
        }
    }

    private class ValidationCollector(
        private val presenter: NewLoginAccountPresenter
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Only the Boolean leaves the IO context, so the view is updated in the caller's
            // context.
            withContext(Dispatchers.IO) {
                presenter.interactor.checkLoginSuspend(value) == NameValidationResult.Ok
            }.let {
                if (it) {
                    presenter.view.enableNextButton()
                } else {
                    presenter.view.disableNextButton()
                }
            }
        }

    }
}
