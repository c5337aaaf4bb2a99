/*
 * Drives the SMS confirmation flow. Code checks run in a coroutine, with the suspend calls moved
 * to Dispatchers.IO. The countdown and the resend request are RxJava streams that subscribe on io
 * and are observed on the main thread. Each verification outcome maps to one ConfirmSmsView call
 * for navigation or an error dialog. The countdown is held in one field, so starting it again
 * disposes the earlier one, and it is also disposed when the view is destroyed.
 */
package features.confirmsms

import app.base.BasePresenter
import app.account.reconfirm.VerificationFailed
import app.account.reconfirm.VerificationPending
import app.account.reconfirm.VerificationStatus
import app.account.reconfirm.VerificationSucceeded
import app.account.reconfirm.VerificationWithDelay
import app.chat.model.SignInStage
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers.io
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConfirmSmsPresenterImpl : BasePresenter<ConfirmSmsView, ConfirmSmsInteractor>(), ConfirmSmsPresenter {

    /**
     * Keeps at most one countdown alive, so two timers never write to the resend label at once.
     */
    private var resendTimerDisposable: Disposable? = null

    override fun setPhoneNumber(phoneNumber: String) = interactor.setPhoneNumber(phoneNumber)

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        resendTimerDisposable?.dispose()
    }

    override fun startTimerResend() {
        startResendTimer()
    }

    override fun setResendCodeInterval(interval: Int) {
        interactor.setResendCodeInterval(interval)
    }

    override fun confirmPhone(code: String) {
        // Exceptions thrown by verifyCode or the contact lookup reach ConfirmSmsExceptionHandler,
        // which hides progress and logs them.
        addJob(launch(ConfirmSmsExceptionHandler()) {
            view.showProgressBar()
            val (result, stage) = withContext(Dispatchers.IO) { interactor.verifyCode(code) }
            view.hideProgressBar()
            when (result) {
                // An Ok result on FirstSignIn fetches the user's contact id and opens that
                // contact; any other stage continues with navigateNext.
                VerificationStatus.Ok -> when (stage) {
                    SignInStage.FirstSignIn -> {
                        val contactId = withContext(Dispatchers.IO) { interactor.fetchResendCodeInterval() }
                        view.navigateToContact(contactId)
                    }
                    else -> view.navigateNext()
                }
                VerificationStatus.WrongCode -> view.showWrongCode()
                VerificationStatus.TimeoutExpired -> view.showTimeoutExpired()
                VerificationStatus.TimeoutSessionExpired -> view.showSessionExpired()
                VerificationStatus.UnknownError -> view.showUnknownError()
                VerificationStatus.NetworkError -> view.showNetworkError()
                else -> Unit
            }
        })
    }

    private fun startResendTimer() {
        // Disposes the previous countdown first, so a restart after a resend replaces it instead
        // of running alongside it.
        resendTimerDisposable?.dispose()
        resendTimerDisposable = interactor.tickResendCountdown()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({ time ->
                    view.showResendTimer(time)
                    // The interactor emits "" only on the last tick, so resend becomes available
                    // once the countdown runs out.
                    if (time.isEmpty()) view.enableResendButton()
                }, LogErrorConsumer)
    }

    override fun resendCode() {
        view.showProgressBar()
        val d = interactor.resendCode()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({ result ->
                    view.hideProgressBar()
                    when (result) {
                        is VerificationWithDelay -> {
                            // The server's delay becomes the new interval before the timer
                            // restarts; for example, a delay of 60 produces a 60-tick countdown.
                            setResendCodeInterval(result.delay)
                            startResendTimer()
                        }
                        is VerificationSucceeded -> view.showNewCodeSendingFail()
                        is VerificationFailed -> view.showTooOften()
                        is VerificationPending -> view.showSessionExpired()
                    }

                }, { e ->
                    view.hideProgressBar()
                    // On a failed request, progress is hidden and the error is logged; no dialog
                    // is shown.
                    Timber.e(e)
                })
        // Registered with the base presenter so the request subscription can be disposed together
        // with the presenter's other work.
        addDisposable(d)
    }

    /**
     * Declared inner so it can reach view and hide progress when the coroutine fails.
     */
    private inner class ConfirmSmsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            view.hideProgressBar()
            Timber.e(exception)
        }
    }

    /**
     * Stateless consumer shared by every countdown; its errors are only logged.
     */
    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }
}
