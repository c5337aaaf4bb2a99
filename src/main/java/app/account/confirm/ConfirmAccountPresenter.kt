/*
 * Drives a credential confirmation screen. At start it loads the user's stored credential on a
 * background dispatcher, shows it by type and requests a code, then turns the user's typed code or
 * password into a confirmation call whose result picks the next view action. The credential type
 * fetched at start is kept in a field and routes every later send, resend and confirm request, so
 * those entry points need that load to have finished. RxJava streams run on a background
 * scheduler, deliver results on the Android main thread and go to trackDisposable, while coroutine
 * work is registered with addJob. Successful send or resend results start a countdown sized by the
 * returned interval.
 */
package app.account.confirm

import app.account.reconfirm.CredentialType2
import app.account.reconfirm.ReconfirmAccountResult
import app.account.reconfirm.ReconfirmAccountStatus
import app.account.reconfirm.ResendCodeResult
import app.account.reconfirm.ResendCodeStatus
import app.account.reconfirm.UserCredential
import app.account.reconfirm.UserSignInResult
import app.account.reconfirm.VerificationStatus
import app.base.BasePresenter
import app.chat.messages.NavigationCamera
import app.chat.messages.NavigationGroup
import app.chat.messages.NavigationPrivate
import app.chat.messages.NavigationSettings
import app.chat.messages.NavigationSingle
import app.chat.model.OnlineStatus2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConfirmAccountPresenter : BasePresenter<ConfirmAccountScreen, ConfirmAccountApi>(), ConfirmAccountView {

    /**
     * Set only in subscribeUserCredentials from the loaded credential; being lateinit, any read
     * before that load finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var userCredentialType: CredentialType2
    /**
     * Passed in at start; forwarded to importAccountData and decides whether the email dialog
     * shows its message.
     */
    private var codeResent = false

    // Job of the running resend-code countdown
    private var timerJob: Job = Job()

    /**
     * Startup entry: the flag must be stored before subscribeToUpdates, because the credential
     * load reads codeResent both for the import call and when building the email dialog.
     */
    override fun setButtonEnabled(isCodeResent: Boolean) {
        super.onViewCreated()
        codeResent = isCodeResent
        subscribeToUpdates()
    }

    /**
     * Routes the submitted text by credential type: a login is confirmed as a password, email and
     * phone as a code, and an unknown type only clears the input.
     */
    override fun showMessage(codeOrPassword: String) {
        when (userCredentialType) {
            CredentialType2.Login -> reconfirmUsername(codeOrPassword)
            CredentialType2.Email -> reconfirmEmail(codeOrPassword)
            CredentialType2.Phone -> reconfirmPhone(codeOrPassword)
            CredentialType2.Unknown -> view.clearInput()
        }
    }

    /**
     * Requests a fresh code through the same send path used right after the credential load.
     */
    override fun navigateBack() {
        sendCode()
    }

    /**
     * Resend path: email and phone use different interactor streams but share
     * handleResendCodeResult; login and unknown types throw IllegalStateException.
     */
    override fun hideLoading() {
        when (userCredentialType) {
            CredentialType2.Email -> {
                trackDisposable(interactor.observeAccounts().subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleResendCodeResult(it) },
                        Timber::e
                    )
                )
            }
            CredentialType2.Phone -> {
                trackDisposable(interactor.fetchAccounts().subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleResendCodeResult(it) },
                        Timber::e
                    )
                )
            }
            else -> throw IllegalStateException("ConfirmAccountPresenter onSendCodeClick")
        }
    }

    override fun showLoading() {
        view.showError()
    }

    /**
     * An empty string disables resend; any other string enables it.
     */
    override fun showCode(code: String) {
        view.setResendEnabled(code.isNotEmpty())
    }

    private fun subscribeToUpdates() {
        subscribeUserCredentials()
        subscribeOnlineStatus()
    }

    /**
     * Runs the import off the main thread and switches to Main only for the view update. The type
     * is assigned before showCredentials and sendCode because both branch on it.
     */
    private fun subscribeUserCredentials() {
        addJob(launch(exceptionHandler) {
            withContext(Dispatchers.Default) {
                val credentialResult: UserCredential = interactor.importAccountData(codeResent)
                userCredentialType = credentialResult.type
                withContext(Dispatchers.Main) {
                    showCredentials(credentialResult)
                }
                sendCode()
            }
        })
    }

    /**
     * Each emitted core state is reduced to its status; stream errors are only logged.
     */
    private fun subscribeOnlineStatus() {
        trackDisposable(interactor.observeCoreState().subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleConnectionState(it.status) },
                Timber::e)
        )
    }

    /**
     * Only Online opens the import screen; every other status hides the progress indicator.
     */
    private fun handleConnectionState(status: OnlineStatus2) {
        when (status) {
            OnlineStatus2.Online -> view.openImportScreen()
            else -> view.hideProgress()
        }
    }

    /**
     * Only Email and Phone have a send stream, both feeding handleSendCodeResult; any other type
     * throws IllegalStateException.
     */
    private fun sendCode() {
        when (userCredentialType) {
            CredentialType2.Email -> {
                trackDisposable(interactor.getCredentials().subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleSendCodeResult(it) },
                        Timber::e
                    )
                )
            }
            CredentialType2.Phone -> {
                trackDisposable(
                    interactor.getAccountData()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { handleSendCodeResult(it) },
                            Timber::e
                        )
                )
            }
            else -> throw IllegalStateException("ConfirmAccountPresenter onSendCodeClick")
        }
    }

    /**
     * Ok starts the countdown with the returned interval, a network error only hides progress, and
     * every other status opens the main screen.
     */
    private fun handleSendCodeResult(result: ReconfirmAccountResult) {
        when (result.type) {
            ReconfirmAccountStatus.Ok -> showCountDownTimerResendCode(result.resendCodeInterval)
            ReconfirmAccountStatus.NetworkError -> view.hideProgress()
            else -> view.openMainScreen()
        }
    }

    /**
     * Unlike the send handler there is no network-error branch: any non-Ok status opens the main
     * screen.
     */
    private fun handleResendCodeResult(result: ResendCodeResult) {
        if (result.type == ResendCodeStatus.Ok) {
            showCountDownTimerResendCode(result.resendCodeInterval)
        } else {
            view.openMainScreen()
        }
    }

    /**
     * Branches on the stored type, which subscribeUserCredentials copied from this same result
     * just before the call.
     */
    private fun showCredentials(credentialsResult: UserCredential) {
        when (userCredentialType) {
            CredentialType2.Email -> view.showCodeDialog(
                email = credentialsResult.value,
                showMessage = codeResent,
                expirationTime = getFormatExpirationTime(credentialsResult.timeout)
            )
            CredentialType2.Phone -> view.showPhoneNumber(phone = credentialsResult.value)
            CredentialType2.Login -> view.showToast(credentialsResult.value)
            CredentialType2.Unknown -> view.showResendButton()
        }
    }

    /**
     * Treats timeout as milliseconds. Minutes are not wrapped at 60, and seconds are the remainder
     * within the minute. For example, 125000 gives 2 minutes and 125 % 60 = 5 seconds, so "02:05",
     * while 3600000 gives "60:00".
     */
    fun getFormatExpirationTime(timeout: Long): String {
        return String.format("%02d:%02d", timeout / 60000, timeout / 1000 % 60)
    }

    /**
     * Login credentials are checked as a password; stream errors are only logged and leave the
     * screen unchanged.
     */
    private fun reconfirmUsername(code: String) {
        trackDisposable(interactor.confirmPassword(code).subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleUsernameReconfirm(it) },
                Timber::e
            )
        )
    }

    /**
     * Email codes go through interactor.resendCode, whose VerificationStatus result is read by
     * handleEmailReconfirm.
     */
    private fun reconfirmEmail(code: String) {
        trackDisposable(interactor.resendCode(code).subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleEmailReconfirm(it) },
                Timber::e
            )
        )
    }

    private fun reconfirmPhone(code: String) {
        trackDisposable(interactor.confirmCode(code).subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handlePhoneReconfirm(it) },
                Timber::e
            )
        )
    }

    /**
     * Ok moves on to the navigation lookup, a network error hides progress, and any other status
     * clears the input for another try.
     */
    private fun handleUsernameReconfirm(status: UserSignInResult) {
        when (status) {
            UserSignInResult.Ok -> checkImportDataState()
            UserSignInResult.NetworkError -> view.hideProgress()
            else -> view.clearInput()
        }
    }

    /**
     * Adds a TimeoutExpired branch that reports the finished timer instead of clearing the input.
     */
    private fun handleEmailReconfirm(status: VerificationStatus) {
        when (status) {
            VerificationStatus.Ok -> checkImportDataState()
            VerificationStatus.NetworkError -> view.hideProgress()
            VerificationStatus.TimeoutExpired -> view.onTimerFinished()
            else -> view.clearInput()
        }
    }

    /**
     * Ok finishes the screen before the navigation lookup. A network error has no branch of its
     * own here, so it clears the input rather than hiding progress.
     */
    private fun handlePhoneReconfirm(status: VerificationStatus) {
        when (status) {
            VerificationStatus.Ok -> {
                view.finishScreen()
                checkImportDataState()
            }
            VerificationStatus.TimeoutExpired -> view.onTimerFinished()
            else -> view.clearInput()
        }
    }

    /**
     * The outer job starts the countdown on Dispatchers.Default. The inner job is stored in
     * timerJob and also registered through addJob, so the field holds the most recently started
     * countdown.
     */
    private fun showCountDownTimerResendCode(interval: Int) {
        addJob(launch(exceptionHandler) {
            timerJob = launch(Dispatchers.Default, block = CountDownResendCodeFlow(this@ConfirmAccountPresenter, interval))
            addJob(timerJob)
        })
    }

    /**
     * Runs on the io scheduler and maps the returned navigation subtype to one view call, passing
     * chatId for single, group and private targets; unmatched values are logged at debug level.
     */
    private fun checkImportDataState() {
        trackDisposable(interactor.getCurrentCoreStateAndGetChatId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { navigationChats ->
                    when (navigationChats) {
                        is NavigationSettings -> view.onConfirmed()
                        is NavigationSingle -> view.setTimerSeconds(navigationChats.chatId)
                        is NavigationGroup -> view.setRemainingTime(navigationChats.chatId)
                        is NavigationPrivate -> view.showTimer(navigationChats.chatId)
                        is NavigationCamera -> view.showProgress()
                        else -> Timber.d("navigationChats is $navigationChats")
                    }
                },
                Timber::e
            )
        )
    }
}
