/*
 * Lists the data operations the email sign-in logic needs: storing input and the resend interval,
 * a countdown flow of timer text, code verification, and account and contact lookups.
 */
package app.login.email

import app.account.reconfirm.VerificationResult
import app.account.reconfirm.VerificationStatus
import app.base.Interactor
import app.chat.model.SignInStage
import kotlinx.coroutines.flow.Flow

interface LoginByEmailInteractorContract : Interactor {
    fun savePhoneNumber(phoneNumber: String)
    suspend fun checkAccount(): VerificationResult
    fun countDownTimer(): Flow<String>
    suspend fun verifyCode(code: String): Pair<VerificationStatus, SignInStage>
    fun setResendInterval(interval: Int)
    suspend fun getContactId(): Long
}
