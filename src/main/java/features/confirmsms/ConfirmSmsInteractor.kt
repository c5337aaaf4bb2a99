/*
 * Defines the contract between the confirmation presenter and its data sources. It combines
 * suspend calls, run from coroutines, with RxJava streams for the countdown and the resend
 * request.
 */
package features.confirmsms

import app.base.Interactor
import app.account.reconfirm.VerificationResult
import app.account.reconfirm.VerificationStatus
import app.chat.model.SignInStage
import io.reactivex.Observable
import io.reactivex.Single

interface ConfirmSmsInteractor : Interactor {
    fun setPhoneNumber(phoneNumber: String)
    suspend fun verifyCode(code: String): Pair<VerificationStatus, SignInStage>
    fun tickResendCountdown(): Observable<String>
    fun setResendCodeInterval(interval: Int)
    suspend fun fetchResendCodeInterval(): Long
    fun resendCode(): Single<VerificationResult>
}
