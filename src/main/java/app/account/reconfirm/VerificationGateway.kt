/*
 * Declares the verification and reconfirmation contract, with Rx Single calls to request or submit
 * codes and to observe reconfirmation, resend and verification results. Two suspend calls return
 * values directly: reconfirmAccount gives a UserCredential, and verifyUserCredential gives a
 * status together with a sign-in stage.
 */
package app.account.reconfirm

import app.chat.model.SignInStage
import io.reactivex.Single

interface VerificationGateway {

    fun requestVerificationCode(value: String): Single<UserSignInResult>
    fun submitVerificationCode(value: String): Single<VerificationStatus>
    fun observeVerificationResults(): Single<VerificationResult>
    /**
     * Returns the check outcome paired with the sign-in stage it leads to.
     */
    suspend fun verifyUserCredential(credential: String): Pair<VerificationStatus, SignInStage>

    suspend fun reconfirmAccount(resend: Boolean): UserCredential
    fun observeReconfirmAccounts(): Single<ReconfirmAccountResult>
    fun observeReconfirmResults(): Single<ReconfirmAccountResult>
    fun submitLoginCode(value: String): Single<VerificationStatus>
    fun observeResendCodes(): Single<ResendCodeResult>
    fun observeResendCodeResults(): Single<ResendCodeResult>
}
