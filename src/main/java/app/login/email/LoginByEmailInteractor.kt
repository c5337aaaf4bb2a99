/*
 * Supplies data access to the email sign-in logic. The account repository fetches the current user
 * and loads the profile for a code, and the contact repository supplies the user's own contact id.
 * confirmSMSEntity stores the resend interval that countDownTimer later reads.
 */
package app.login.email

import app.account.reconfirm.VerificationGateway
import app.account.reconfirm.VerificationResult
import app.account.reconfirm.VerificationStatus
import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.model.SignInStage
import app.di.factory.audio.Selector
import app.util.DurationFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class LoginByEmailInteractor : BaseInteractor(), LoginByEmailInteractorContract {

    /**
     * All four collaborators are lateinit and must be assigned before any method uses them, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var confirmSMSEntity: Selector

    lateinit var emailEntity: VerificationGateway

    lateinit var accountRepository: AccountRepositoryApi

    lateinit var contactRepository: ContactRepository

    override fun savePhoneNumber(phoneNumber: String) {
        confirmSMSEntity.checkEmail(phoneNumber)
    }

    override suspend fun checkAccount(): VerificationResult {
        return accountRepository.fetchCurrentUser()
    }

    /**
     * Each collection restarts from the stored interval. With position 3 it emits the formatted 2
     * seconds, then 1 second, then an empty string, each after a one-second delay; a position of 0
     * or less emits nothing.
     */
    override fun countDownTimer() = flow {
        val time = confirmSMSEntity.position.toLong()
        for (second in 1..time) {
            val timerString = if (second == time) {
                ""
            } else {
                DurationFormatter.formatDuration(time - second)
            }
            delay(1_000L)
            emit(timerString)
        }
    }

    override suspend fun verifyCode(code: String): Pair<VerificationStatus, SignInStage> {
        return accountRepository.loadUserProfile(code)
    }

    override fun setResendInterval(interval: Int) {
        confirmSMSEntity.position = interval
    }

    override suspend fun getContactId(): Long {
        return contactRepository.getMyContactId()
    }
}
