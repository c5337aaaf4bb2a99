/*
 * Implements the interactor by delegating to a VerificationGateway, a PhoneHandler and a
 * ContactRepository. All three are lateinit and must be assigned before any method is called. The
 * resend interval is kept in the PhoneHandler's state and read back when a countdown starts, so
 * setResendCodeInterval has to run before tickResendCountdown.
 */
package features.confirmsms

import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.account.reconfirm.VerificationGateway
import app.account.reconfirm.VerificationResult
import app.account.reconfirm.VerificationStatus
import app.chat.model.SignInStage
import app.core.phone.PhoneHandler
import app.util.DurationFormatter
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ConfirmSmsInteractorImpl : BaseInteractor(), ConfirmSmsInteractor {

    internal lateinit var userCredentialsRepository: VerificationGateway
    internal lateinit var confirmSMSEntity: PhoneHandler
    internal lateinit var contactRepository: ContactRepository

    override fun setPhoneNumber(phoneNumber: String) {
        confirmSMSEntity.submitPhoneNumber(phoneNumber)
    }

    override suspend fun verifyCode(code: String): Pair<VerificationStatus, SignInStage> = userCredentialsRepository.verifyUserCredential(code)

    override fun tickResendCountdown(): Observable<String> {
        // Example: a stored interval of 3 emits formatDuration(3), then formatDuration(2), then ""
        // at one-second steps and completes. The empty string marks the end. A count of 0
        // completes with no emission, and RxJava's take rejects a negative count with
        // IllegalArgumentException.
        val countSecond = confirmSMSEntity.getState().toLong()
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(countSecond)
                .map { second ->
                    if (second == countSecond - 1) ""
                    else DurationFormatter.formatDuration(countSecond - second)
                }
    }

    override fun setResendCodeInterval(interval: Int) {
        confirmSMSEntity.setState(interval)
    }

    /**
     * Returns the current user's contact id from the ContactRepository; the presenter opens that
     * contact after a first sign-in.
     */
    override suspend fun fetchResendCodeInterval(): Long = contactRepository.getMyContactId()

    /**
     * Delegates to the gateway's verification-result Single, which the presenter subscribes to for
     * each resend.
     */
    override fun resendCode(): Single<VerificationResult> = userCredentialsRepository.observeVerificationResults()
}
