/*
 * Declares the account operations that AccountRepository implements. These are synchronous format
 * validators, server calls exposed as callbacks, a Single, suspend functions and a Flow, and
 * setter/getter pairs for values kept in memory. Callers pick the call style per method; for
 * example, sign-in is offered both as a Single and as a suspend function.
 */
package app.account.repository

import app.account.reconfirm.CredentialType2
import app.account.reconfirm.UserSignInResult
import app.account.reconfirm.VerificationResult
import app.account.reconfirm.VerificationStatus
import app.chat.model.ActionResultBase
import app.chat.model.AvatarUploadCallbacks
import app.chat.model.NameValidationResult
import app.chat.model.SignInStage
import app.chat.model.UsernameStatus
import app.chat.signals.AccountState
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AccountRepositoryApi {

    fun validateDisplayName(displayName: String): NameValidationResult

    fun validateUsername(username: String): NameValidationResult

    fun setDraftText(value: String)

    fun validateEmail(email: String): NameValidationResult

    /**
     * The callback receives a single mapped result, unlike requestPhoneRegistration.
     */
    fun requestEmailRegistration(email: String, callback: (ActionResultBase) -> Unit)
    /**
     * The StateFlow's value is the latest login given to emitLogin.
     */
    fun getStateFlow(): StateFlow<String>

    fun setRegistrationMethod(value: CredentialType2)

    fun getAccountState2(): AccountState

    fun requestSignInUser(
        login: String,
        password: String
    ): Single<UserSignInResult>

    fun emitLogin(login: String)

    suspend fun loadUserProfile(
        login: String
    ): Pair<out VerificationStatus, out SignInStage>

    fun checkLogin3(
        login: String,
        callback: (UsernameStatus) -> Unit
    )

    /**
     * The delegate is meant to receive one outcome-specific callback per request.
     */
    fun requestPhoneRegistration(
        phoneNumber: String,
        newAccountWithPhoneDelegate: AvatarUploadCallbacks
    )

    fun validatePhoneNumber(phoneNumber: String): NameValidationResult

    fun isOnline(): Boolean

    suspend fun authenticate(
        login: String,
        password: String
    ): UserSignInResult

    fun getRegistrationMethod(): CredentialType2

    fun getDraftText() :String

    suspend fun finishRegistration(login: String, password: String): ActionResultBase

    /**
     * Emits on every account-state change reported by the gateway.
     */
    fun flowCurrentAccountStateChanged(): Flow<AccountState>

    suspend fun fetchCurrentUser(): VerificationResult
}
