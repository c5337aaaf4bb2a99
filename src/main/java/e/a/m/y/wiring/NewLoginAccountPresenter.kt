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
import timber.log.Timber

class NewLoginAccountPresenter : BasePresenter<NewAccountLoginView, NewAccountLoginViewModel>(), NewAccountLoginPresenter {

    private val flowValidate = MutableSharedFlow<String>()

    init {
        launch(exceptionHandler) {
            flowValidate.collect(ValidationCollector(this@NewLoginAccountPresenter))
        }
    }

    override fun editLogin(login: String) {
        launch(exceptionHandler) {
            flowValidate.emit(login)
        }
    }

    override fun onViewCreated() {
        addJob(launch(exceptionHandler) {
            interactor.observeLogin().collect(LoginHintCollector(this@NewLoginAccountPresenter))
        })
    }

    override fun checkLogin(login: String) {
        val disposable = interactor.checkLogin(login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showProgressBar()
            }
            .doOnError {
                view.hideProgress()
            }
            .subscribe({
                view.hideProgress()
                when (it) {
                    null -> view.showUnknownError()
                    CheckLoginType.Taken -> view.showLoginIsExist()
                    CheckLoginType.Free -> {
                        interactor.setLogin(login)
                        view.navigateToCreateLogin()
                    }
                    CheckLoginType.InvalidFormat -> {
                        view.showInvalidFormatError()
                    }
                    CheckLoginType.NetworkError -> {
                        view.showNetworkError()
                    }
                    CheckLoginType.TooOftenError,CheckLoginType.UnknownError->{
                        view.showUnknownError()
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
