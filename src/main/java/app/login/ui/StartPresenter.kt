/*
 * Drives the start screen through RxJava. On attach, it checks the container state off the main
 * thread and either opens support or clears the loading state. On creation, it waits for the core
 * to report Online, fetches account info and routes by account state. Login and password edits
 * enable or disable the start button. A start click signs in with the stored fields and routes by
 * the result state. Every subscription is handed to trackDisposable, and all view calls run after
 * observeOn on the main thread.
 */
package app.login.ui

import app.account.reconfirm.CompletedState
import app.account.reconfirm.ErrorState
import app.account.reconfirm.InitialState
import app.account.reconfirm.LoadingState
import app.account.reconfirm.SuccessState
import app.base.BasePresenter
import app.chat.model.OnlineStatus2
import app.chat.signals.AccountState
import app.container.state.ContainerAutoClosed
import app.container.state.ContainerClosed
import app.container.state.ContainerCreating
import app.container.state.ContainerNotCreated
import app.container.state.ContainerOpening
import app.container.state.ContainerPinClosed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StartPresenter : BasePresenter<LoginView, LoginModel>(), LoginPresenter {

    /**
     * These hold the latest text from the two inputs. Both start empty, so isFormValid is false
     * until each gets a non-blank value.
     */
    private var login = ""
    private var password = ""

    override fun onViewAttached() {
        // Loading is shown on subscribe. On success it is hidden twice, once by doOnSuccess and
        // once in the success callback. The error callback hides it too.
        val disposable = interactor.createContainer2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doOnSuccess { view.hideLoading() }
            .subscribe(
                {
                    view.hideLoading()
                    // Any of the six listed container states (opening, creating, closed,
                    // PIN-closed, auto-closed, not created) opens support. Every other value only
                    // calls setLoadingState(false).
                    if (it == ContainerOpening
                        || it == ContainerCreating
                        || it == ContainerClosed
                        || it == ContainerPinClosed
                        || it == ContainerAutoClosed
                        || it == ContainerNotCreated
                    ) {
                        view.openSupport()
                    } else {
                        view.setLoadingState(false)
                    }
                },
                {
                    view.hideLoading()
                    Timber.e(it)
                }
            )
        trackDisposable(disposable)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Only Online emissions pass the filter. Each one starts a fresh getAccountInfo2 call
        // through flatMap, so repeated Online emissions repeat the lookup and the routing.
        val disposable = interactor.observeCoreState()
            .filter { it.status == OnlineStatus2.Online }
            .flatMap { interactor.getAccountInfo2().toObservable() }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (accountState, accountId) ->
                    view.hideLoading()
                    // Ready finishes login, and NeedSetUserName opens contact details for the
                    // returned account id. The five no-account, in-progress or unknown states open
                    // support. Any other state does nothing.
                    when (accountState) {
                        AccountState.Ready -> view.onLoginSuccess()
                        AccountState.NeedSetUserName -> view.openContactDetails(accountId)
                        AccountState.NoAccountPresent,
                        AccountState.AccountRegistrationInProcess,
                        AccountState.AccountRegistrationIncomplete,
                        AccountState.AccountRepeatAuthorizationInProcess,
                        AccountState.UnknownError
                        -> view.openSupport()
                        else -> {
                        }
                    }
                },
                {
                    // Errors here are only logged.
                    Timber.e(it)
                }
            )
        trackDisposable(disposable)
    }

    override fun onLoginChanged(loginText: String) {
        login = loginText
        // The check runs on every edit. For example, login "a" with an empty password keeps the
        // button disabled until the password gets a non-blank value.
        view.setStartButtonEnabled(isFormValid())
    }

    override fun onPasswordChanged(passwordText: String) {
        password = passwordText
        view.setStartButtonEnabled(isFormValid())
    }

    override fun onStartLoginClicked() {
        // This uses the login and password fields stored by the change callbacks, not values read
        // from the view at click time. On failure, loading is hidden by doOnError. Each terminal
        // branch below hides it as well, while a LoadingState emission leaves it shown.
        val disposable = interactor.signIn(login, password)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doOnError { view.hideLoading() }
            .subscribe({
                when (it) {
                    is LoadingState -> {
                        Timber.d("requestLogin: UserSignInOk")
                    }
                    is ErrorState,
                    is CompletedState
                    -> {
                        // ErrorState and CompletedState both lead to password recovery.
                        view.openPasswordRecovery()
                        view.hideLoading()
                    }
                    is InitialState -> {
                        view.openRegistration()
                        view.hideLoading()
                    }
                    is SuccessState -> {
                        view.openSupport()
                        view.hideLoading()
                    }
                }
            }, {
                Timber.e(it)
            })
        trackDisposable(disposable)
    }

    private fun isFormValid(): Boolean {
        // Whitespace-only text counts as blank, so a password of "   " keeps the form invalid.
        return (login.isNotBlank() && password.isNotBlank())
    }
}
