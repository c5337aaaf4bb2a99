/*
 * Declares the account confirmation operations as an Interactor: a startup navigation lookup,
 * account data import, a countdown flow, and calls for codes, passwords and account results. Most
 * operations return RxJava Singles, but import is a suspend function and the countdown is a
 * coroutine Flow, so callers must bridge both models.
 */
package app.account.confirm

import app.account.reconfirm.ReconfirmAccountResult
import app.account.reconfirm.ResendCodeResult
import app.account.reconfirm.UserCredential
import app.account.reconfirm.UserSignInResult
import app.account.reconfirm.VerificationStatus
import app.base.Interactor
import app.chat.messages.Navigations
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ConfirmAccountApi : Interactor {
    fun getCurrentCoreStateAndGetChatId(): Single<Navigations>
    suspend fun importAccountData(eraseAll: Boolean): UserCredential
    fun countDownTimer(countDownSeconds: Int): Flow<String>
    fun resendCode(loginCode: String): Single<VerificationStatus>
    fun confirmCode(securityCode: String): Single<VerificationStatus>
    fun confirmPassword(verifyPassword: String): Single<UserSignInResult>
    fun getAccountData(): Single<ReconfirmAccountResult>
    fun getCredentials(): Single<ReconfirmAccountResult>
    fun observeAccounts(): Single<ResendCodeResult>
    fun fetchAccounts(): Single<ResendCodeResult>
}
