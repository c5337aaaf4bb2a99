/*
 * Drives an email code-entry screen by forwarding input to the interactor, running verification
 * calls on the IO dispatcher and mapping each returned status to one view action. One countdown
 * coroutine is held in timerJob; startTimerResend cancels it before launching a new one, so a
 * restart replaces the running countdown. A delayed resend result restarts that countdown, and
 * onViewDestroyed cancels it after the base teardown.
 */
package app.login.email

import app.account.reconfirm.VerificationFailed
import app.account.reconfirm.VerificationPending
import app.account.reconfirm.VerificationStatus
import app.account.reconfirm.VerificationSucceeded
import app.account.reconfirm.VerificationWithDelay
import app.base.BasePresenter
import app.chat.model.SignInStage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginByEmailPresenter : BasePresenter<LoginByEmailCallbacks, LoginByEmailInteractorContract>(),
    LoginByEmailView {

    /**
     * The initial SupervisorJob has no children, so the first cancel in startTimerResend stops
     * nothing.
     */
    private var timerJob: Job = SupervisorJob()

    // Cancels the running countdown and starts a new one that pushes each tick to the view.
    private fun startTimerResend() {
        timerJob.cancel()
        timerJob = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // Ticks are collected on IO, but each one switches to Main before touching the
                // view.
                interactor.countDownTimer().collect { seconds ->
                    withContext(Dispatchers.Main) {
                        view.showResendTimer(seconds)
                        // An empty tick value marks the end of the countdown and re-enables
                        // resending.
                        if (seconds.isEmpty()) {
                            view.enableResend()
                        }
                    }
                }
                // Reached only once the flow completes, because collect suspends until then.
                addJob(timerJob)
            }
        }
    }

    override fun startCountdown() {
        startTimerResend()
    }

    override fun setEmail(email: String) {
        interactor.savePhoneNumber(email)
    }

    override fun resendCode() {
        // Any exception from this launch goes to CoroutineErrorHandler, which also navigates back.
        val handler = CoroutineErrorHandler(this)
        addJob(launch(handler) {
            view.showProgress()
            val status = withContext(Dispatchers.IO) { interactor.checkAccount() }
            // Runs for every status before the branch picks the follow-up action.
            view.navigateBack()
            when (status) {
                is VerificationSucceeded -> view.openHelpCenter()
                is VerificationWithDelay -> {
                    // The delay is saved before the restart, so it is set by the time the new
                    // countdown launches.
                    setResendInterval(status.delay)
                    startTimerResend()
                }
                is VerificationFailed -> view.openPrivacyPolicy()
                is VerificationPending -> view.showRetryDialog()
            }
        })
    }

    override fun setResendInterval(interval: Int) {
        interactor.setResendInterval(interval)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Needed here as well, since the countdown is held in timerJob.
        timerJob.cancel()
    }

    override fun submitCode(code: String) {
        // No handler is passed here, unlike resendCode.
        launch {
            Timber.d("AEG-5148 confirmEmail")
            view.showProgress()
            val result = withContext(Dispatchers.IO) { interactor.verifyCode(code) }
            view.navigateBack()
            // first is the verification status; second is the sign-in stage.
            when (result.first) {
                VerificationStatus.UnknownError -> view.showErrorDialog()
                VerificationStatus.Ok -> {
                    // Only a first sign-in makes a second IO call for the contact id before
                    // opening its details.
                    if (result.second == SignInStage.FirstSignIn) {
                        val contactId = withContext(Dispatchers.IO) { interactor.getContactId() }
                        view.openContactDetails(contactId)
                    } else {
                        view.hideKeyboardAndFinish()
                    }
                }
                VerificationStatus.NetworkError -> view.openTermsOfUse()
                VerificationStatus.WrongCode -> view.openContactPicker()
                VerificationStatus.TimeoutExpired -> view.openSupportChat()
                VerificationStatus.TimeoutSessionExpired -> view.showRetryDialog()
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so launch uses it as the exception
     * handler.
     */
    private class CoroutineErrorHandler(private val presenter: LoginByEmailPresenter)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            presenter.view.navigateBack()
            Timber.e(exception)
        }
    }
}
