/*
 * Drives a registration screen by reacting to view callbacks, running interactor requests and
 * switching the view to the screen that matches each result. Credential edits pass through a
 * shared flow into one collector, started at construction, which checks the format on the IO
 * dispatcher and applies the outcome on the main dispatcher. The other callbacks run RxJava
 * requests on the io scheduler and observe them on the Android main thread. Most of them show a
 * busy state on subscribe and clear it when a result or error arrives, and each subscription is
 * handed to trackDisposable. The credential type is read back from the interactor, so
 * setCredentialType must run before anything that reads it.
 */
package app.account.login

import app.account.reconfirm.CredentialType2
import app.base.BasePresenter
import app.chat.model.ChatBadgeCount
import app.chat.model.NameValidationResult
import app.chat.model.NoChatSelected
import app.chat.model.SignedInState
import app.chat.model.SignedOutState
import app.chat.model.UsernameStatus
import app.container.state.ContainerAutoClosed
import app.container.state.ContainerClosed
import app.container.state.ContainerCreating
import app.container.state.ContainerNotCreated
import app.container.state.ContainerOpening
import app.container.state.ContainerPinClosed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class RegScreenPresenter : BasePresenter<LoginView, AccountInteractor>(), AccountView {

    /**
     * The flow has no replay and no extra buffer, so a value emitted before the collector below
     * subscribes is dropped. Each emit suspends until that collector takes the value, so while one
     * validation is running the next emit waits.
     */
    private val credentialsChannel = MutableSharedFlow<Pair<String, CredentialType2>>()

    init {
        // Every edit of the credentials is validated against the current credential type
        launch(exceptionHandler) {
            // Validations run one at a time in the order they were emitted, because collect
            // finishes handling each pair before it takes the next.
            credentialsChannel.collect { (credentials, credentialType) ->
                validateCredentials(credentialType, credentials)
            }
        }
    }

    // Checks the format off the main thread, then applies the result on the main thread
    suspend fun validateCredentials(credentialType: CredentialType2, credentials: String) {
        // FormatCheckResult2 receives the type, this presenter and the raw text, and its result is
        // the only input passed to ValidateResult.
        val result = withContext(Dispatchers.IO, FormatCheckResult2(credentialType, this, credentials))
        withContext(Dispatchers.Main, ValidateResult(result, this))
    }


    fun showRegistration(
        userCredentialType: CredentialType2,
        credentials: String,
    ) {
        // The launched validation runs alongside the screen switch below, and the switch does not
        // wait for its result.
        launch(exceptionHandler) {
            validateCredentials(
                credentialType = userCredentialType, credentials = credentials
            )
        }
        when (userCredentialType) {
            CredentialType2.Phone -> view.showPhoneScreen()
            CredentialType2.Email -> view.showSpaceWarning()
            CredentialType2.Login -> view.showPasswordScreen()
            // Unknown shows no screen and only logs, so the view stays as it was.
            CredentialType2.Unknown -> Timber.e("Error type registration $userCredentialType")

        }
    }

    override fun showCredentialHint(userCredentialType: CredentialType2, credential: String) {
        // The type passed on is read back from the interactor rather than taken from the argument,
        // so whatever the interactor holds after setCredentialType decides which screen is shown.
        interactor.setCredentialType(userCredentialType)
        showRegistration(interactor.getCredentialType(), credential)
    }

    override fun showPhoneError(credentials: String) {
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // The text is paired with the type held at the time of the emit. Emitting on IO
                // keeps the main thread free while the emit waits for the collector.
                credentialsChannel.emit(credentials to interactor.getCredentialType())
            }
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // A fresh screen starts with no text entered, and it is validated against the type the
        // interactor already holds.
        showRegistration(interactor.getCredentialType(), "")
    }

    override fun showEmailError(login: String) {
        // The login is saved before the view moves on, and there is no server check first.
        interactor.saveLogin(login)
        view.showOpeningContainer()
    }

    override fun showLoginError(login: String) {
        trackDisposable(
            interactor.checkLogin(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The busy state shows as soon as the request is subscribed, before any
                    // network work starts.
                    view.showRetry()
                }
                .subscribe({
                    // The busy state is cleared first on every result, so each branch below starts
                    // from a view that is not busy.
                    view.showEmptyState()
                    // Only Free and Taken save the login. Null, TooOftenError and UnknownError all
                    // show the same container error, and NetworkError closes the screen.
                    when (it) {
                        null -> {
                            view.showContainerError()
                        }
                        UsernameStatus.Free -> {
                            interactor.saveLogin(login)
                            view.showLoginFailed(login)
                        }
                        UsernameStatus.InvalidFormat -> {
                            view.showProgress()
                        }
                        UsernameStatus.Taken -> {
                            interactor.saveLogin(login)
                            view.showEmailScreen(login)
                        }
                        UsernameStatus.TooOftenError -> {
                            view.showContainerError()
                        }
                        UsernameStatus.UnknownError -> {
                            view.showContainerError()
                        }
                        UsernameStatus.NetworkError -> {
                            view.closeScreen()
                        }
                    }
                }, {
                    view.showEmptyState()
                    // On failure the busy state is cleared and the error is only logged, with no
                    // error screen shown.
                    Timber.e(it)
                })
        )

    }

    override fun showPhoneFormatError(phoneNumber: String) {
        // Unlike the other requests, this one shows no busy state, and a failure is only logged
        // through ErrorLogger.
        trackDisposable(
            interactor.checkPhoneNumber(
                phoneNumber
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any result other than Ok leads to the terms screen.
                    when (it) {
                        NameValidationResult.Ok -> {
                            view.showWrongPassword()
                        }
                        else -> {
                            view.showTermsScreen()
                        }
                    }
                }, ErrorLogger)
        )
    }

    override fun showCreatingAccount(email: String) {
        trackDisposable(
            interactor.createAccountByEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showRetry()
                }
                .subscribe({
                    view.showEmptyState()
                    // A ChatBadgeCount carries a count that is used as the timer length; a count
                    // of 60 starts the code timer for this email at 60 seconds. Any type not
                    // listed falls into the container error.
                    when (it) {
                        is ChatBadgeCount -> {
                            view.showCodeTimer((email), secondsLeft = it.count)
                        }
                        SignedOutState -> {
                            view.showProgress()
                        }
                        NoChatSelected -> {
                            view.showContainerError()
                        }
                        SignedInState -> {
                            view.closeScreen()
                        }
                        else -> {
                            view.showContainerError()
                        }
                    }
                }, { error ->
                    view.showEmptyState()
                    Timber.e(error)
                })
        )
    }

    override fun showCreatingPhoneAccount(phoneNumber: String) {
        trackDisposable(
            interactor.createAccountByPhone(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showRetry()
                }
                .subscribe({
                    view.showEmptyState()
                    // The mapping matches the email flow, except that a ChatBadgeCount starts the
                    // resend timer for the phone number.
                    when (it) {
                        is ChatBadgeCount -> {
                            view.showResendTimer((phoneNumber), secondsLeft = it.count)
                        }
                        SignedOutState -> {
                            view.showProgress()
                        }
                        NoChatSelected -> {
                            view.showContainerError()
                        }
                        SignedInState -> {
                            view.closeScreen()
                        }
                        else -> {
                            view.showContainerError()
                        }
                    }
                }, { error ->
                    view.showEmptyState()
                    Timber.e(error)
                })
        )
    }

    override fun showCreatingContainer() {
        trackDisposable(
            interactor.createContainer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showRetry()
                }
                .subscribe({
                    view.showEmptyState()
                    // ContainerCreating and ContainerPinClosed both report the account as created,
                    // and ContainerOpening reports the email as sent. The three closed or
                    // not-created states show the container error.
                    when (it) {
                        ContainerCreating -> {
                            view.showAccountCreated()
                        }
                        ContainerOpening -> {
                            view.showEmailSent()
                        }
                        ContainerClosed -> {
                            view.showContainerError()
                        }
                        ContainerPinClosed -> {
                            view.showAccountCreated()
                        }
                        ContainerAutoClosed -> {
                            view.showContainerError()
                        }
                        ContainerNotCreated -> {
                            view.showContainerError()
                        }
                        else -> {
                            // Any other state only disables the button and shows no error message.
                            view.setButtonEnabled(false)
                        }
                    }
                }, { error ->
                    view.showEmptyState()
                    Timber.e(error)
                })
        )
    }

    override fun hideProgress() {
        // This leads straight to the authorized view, and no progress indicator is touched here.
        view.showAuthorized()
    }

    /**
     * This is a single shared consumer that only logs, so a failure passed to it leaves the view
     * unchanged.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }

    }
}
