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

    private var timerJob: Job = SupervisorJob()

    // Cancels the running countdown and starts a new one that pushes each tick to the view.
    private fun startTimerResend() {
        timerJob.cancel()
        timerJob = launch(errorHandler) {
            withContext(Dispatchers.IO) {
                interactor.countDownTimer().collect { seconds ->
                    withContext(Dispatchers.Main) {
                        view.showEmail(seconds)
                        if (seconds.isEmpty()) {
                            view.showEmailEmpty()
                        }
                    }
                }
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
        val handler = CoroutineErrorHandler(this)
        addJob(launch(handler) {
            view.showLoading()
            val status = withContext(Dispatchers.IO) { interactor.checkAccount() }
            view.hideLoading()
            when (status) {
                is VerificationSucceeded -> view.showCodeSent()
                is VerificationWithDelay -> {
                    setResendInterval(status.delay)
                    startTimerResend()
                }
                is VerificationFailed -> view.showVerificationFailed()
                is VerificationPending -> view.showExpired()
            }
        })
    }

    override fun setResendInterval(interval: Int) {
        interactor.setResendInterval(interval)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        timerJob.cancel()
    }

    override fun submitCode(code: String) {
        launch {
            Timber.d("AEG-5148 confirmEmail")
            view.showLoading()
            val result = withContext(Dispatchers.IO) { interactor.verifyCode(code) }
            view.hideLoading()
            when (result.first) {
                VerificationStatus.UnknownError -> view.showUnknownError()
                VerificationStatus.Ok -> {
                    if (result.second == SignInStage.FirstSignIn) {
                        val contactId = withContext(Dispatchers.IO) { interactor.getContactId() }
                        view.showExpiry(contactId)
                    } else {
                        view.onConfirmed()
                    }
                }
                VerificationStatus.NetworkError -> view.showNetworkError()
                VerificationStatus.WrongCode -> view.showWrongCode()
                VerificationStatus.TimeoutExpired -> view.showTimeoutExpired()
                VerificationStatus.TimeoutSessionExpired -> view.showExpired()
            }
        }
    }

    private class CoroutineErrorHandler(private val presenter: LoginByEmailPresenter)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            presenter.view.hideLoading()
            Timber.e(exception)
        }
    }
}
