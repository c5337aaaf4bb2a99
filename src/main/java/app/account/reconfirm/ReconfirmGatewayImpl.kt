/*
 * Wraps the account manager's callback-based account, code and sign-in calls as coroutines and
 * RxJava Singles for reconfirmation, and converts core result enums into this package's types.
 * reconfirmAccount must run first: it loads the user's first known credential, works out a code
 * lifetime and caches the result in userCredential. The account-request and sign-in Singles read
 * that cached value when subscribed. Each Single starts its request on subscription and emits once
 * from the manager's callback; none of them calls onError itself. The resend and code-verification
 * calls do not use the cached credential.
 */
package app.account.reconfirm

import app.api.mapReconfirmResult
import app.api.mapCodeVerificationResult
import app.api.verifyPhoneCodeV2
import app.base.BaseGatewayScope
import app.chat.model.SignInStage
import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.CredentialType
import com.taldanex.apigen.enums.NewAccountResult
import com.taldanex.apigen.enums.OpResult
import com.taldanex.apigen.enums.SignInResult
import com.taldanex.apigen.structs.Credential
import io.reactivex.Single

class ReconfirmGatewayImpl : BaseGatewayScope(), VerificationGateway {

    private val myContactId by lazy {
        gateway.contactsManager.getMyContactIdSync()
    }

    /**
     * Set only by makeUserCredential. Subscribing to a Single that reads it before
     * reconfirmAccount has run fails, because the property is still uninitialized.
     */
    private lateinit var userCredential: UserCredential

    /**
     * This local shadows the lazy field, so the id is fetched again on every call. A non-Ok
     * credential lookup throws IllegalArgumentException. An Ok result with an empty list fails
     * when the first element is read.
     */
    override suspend fun reconfirmAccount(registrationViaEmail: Boolean): UserCredential {
        val myContactId = gateway.contactsManager.getMyContactIdSync()

        val credentialListResult = gateway.contactsManager.getContactKnownCredentialsSync(myContactId)
        if (credentialListResult.result != APIResult.Ok) {
            throw IllegalArgumentException("Error getContactKnownCredentialsSync $credentialListResult")
        }
        // Only the first known credential is used, so its type decides the lifetime branch below.
        val credential = credentialListResult.value[0]
        return makeUserCredential(credential, registrationViaEmail)
    }

    override suspend fun verifyUserCredential(otp: String): Pair<UserCodeVerificationResult, SignInStage> {
        return gateway.accountsManager.verifyPhoneCodeV2(otp)
    }

    /**
     * Every subscription sends a new phone account request. The Single emits only if the manager
     * invokes the callback. The resend interval passes through unchanged.
     */
    override fun observeReconfirmResults(): Single<ReconfirmAccountResult> = Single.create<ReconfirmAccountResult> { emitter ->
        gateway.accountsManager.requestNewAccountWithPhone(userCredential.value) { result, resendCodeInterval ->
            emitter.onSuccess(ReconfirmAccountResult(convertCoreNewAccountResult(result), resendCodeInterval))
        }
    }

    /**
     * Same as the phone version above, but the request uses the email account call on the same
     * cached value.
     */
    override fun observeReconfirmAccounts(): Single<ReconfirmAccountResult> = Single.create<ReconfirmAccountResult> { emitter ->
        gateway.accountsManager.requestNewAccountWithEmail(userCredential.value) { result, resendCodeInterval ->
            emitter.onSuccess(ReconfirmAccountResult(convertCoreNewAccountResult(result), resendCodeInterval))
        }
    }

    /**
     * Signs in with the cached credential value and the given password, and maps the core result
     * one to one.
     */
    override fun requestVerificationCode(password: String): Single<UserSignInResult> = Single.create<UserSignInResult> { emitter ->
        gateway.accountsManager.requestSignIn(userCredential.value, password) { result ->
            emitter.onSuccess(convertCoreSignInResult(result))
        }
    }

    /**
     * Makes the same new-phone-code request as observeResendCodeResults, but maps the reply
     * through mapReconfirmResult into a VerificationResult instead of a ResendCodeResult.
     */
    override fun observeVerificationResults(): Single<VerificationResult> = Single.create<VerificationResult> { emitter ->
        gateway.accountsManager.requestNewPhoneCode { result, resendCodeInterval ->
            emitter.onSuccess(mapReconfirmResult(result, resendCodeInterval))
        }
    }

    override fun observeResendCodeResults(): Single<ResendCodeResult> = Single.create<ResendCodeResult> { emitter ->
        gateway.accountsManager.requestNewPhoneCode { result, resendCodeInterval ->
            emitter.onSuccess(ResendCodeResult(convertCoreOpResultResult(result), resendCodeInterval))
        }
    }

    override fun observeResendCodes(): Single<ResendCodeResult> = Single.create<ResendCodeResult> { emitter ->
        gateway.accountsManager.requestNewEmailCode { result, resendCodeInterval ->
            emitter.onSuccess(ResendCodeResult(convertCoreOpResultResult(result), resendCodeInterval))
        }
    }

    /**
     * Email-code counterpart of submitVerificationCode. Both map their results through
     * mapCodeVerificationResult.
     */
    override fun submitLoginCode(code: String): Single<UserCodeVerificationResult> = Single.create<UserCodeVerificationResult> { emitter ->
        gateway.accountsManager.verifyConfirmationEmailCode(code) { result ->
            emitter.onSuccess(mapCodeVerificationResult(result))
        }
    }

    override fun submitVerificationCode(code: String): Single<UserCodeVerificationResult> = Single.create<UserCodeVerificationResult> { emitter ->
        gateway.accountsManager.verifyConfirmationPhoneCode(code) { result ->
            emitter.onSuccess(mapCodeVerificationResult(result))
        }
    }

    private fun makeUserCredential(
        coreCredential: Credential,
        registrationViaEmail: Boolean,
    ): UserCredential {
        // When registrationViaEmail is false the lifetime starts at 0, so Login and unknown
        // credentials then get 0.
        val expiration = if (registrationViaEmail) {
            gateway.accountsManager.getConfirmationParams().elapsedTime
        } else 0L

        val value = coreCredential.value
        // Without a pending confirmation, phone codes live 3 minutes and email codes 15 minutes
        val userType = when (coreCredential.type) {
            // For example, a Phone credential with registrationViaEmail true takes elapsedTime
            // from the confirmation params instead of 180000.
            CredentialType.Phone -> UserCredential(CredentialType2.Phone, value, if (!registrationViaEmail) 180000L else expiration)
            CredentialType.Login -> UserCredential(CredentialType2.Login, value, expiration)
            CredentialType.Email -> UserCredential(CredentialType2.Email, value, if (!registrationViaEmail) 900000L else expiration)

            else -> UserCredential(CredentialType2.Unknown, value, expiration)
        }
        // Cached here for the Singles above, and replaced on each reconfirmAccount call.
        this.userCredential = userType

        return userType
    }

    /**
     * These `when` expressions have no else branch, so they must list every enum constant. Any new
     * core constant makes compilation fail until a mapping is added.
     */
    private fun convertCoreNewAccountResult(newAccountResult: NewAccountResult) = when (newAccountResult) {
        NewAccountResult.Ok -> ReconfirmAccountStatus.Ok
        NewAccountResult.NetworkError -> ReconfirmAccountStatus.NetworkError
        NewAccountResult.InvalidFormatError -> ReconfirmAccountStatus.InvalidFormatError
        NewAccountResult.UnknownError -> ReconfirmAccountStatus.UnknownError
    }

    private fun convertCoreOpResultResult(opResult: OpResult) = when (opResult) {
        OpResult.Fail -> ResendCodeStatus.Fail
        OpResult.TooOften -> ResendCodeStatus.TooOften
        OpResult.Expired -> ResendCodeStatus.Expired
        OpResult.Ok -> ResendCodeStatus.Ok
    }

    private fun convertCoreSignInResult(signInResult: SignInResult) = when (signInResult) {
        SignInResult.Ok -> UserSignInResult.Ok
        SignInResult.CertNotFound -> UserSignInResult.CertNotFound
        SignInResult.NetworkError -> UserSignInResult.NetworkError
        SignInResult.WrongLogin -> UserSignInResult.WrongLogin
        SignInResult.WrongPassword -> UserSignInResult.WrongPassword
        SignInResult.UnknownError -> UserSignInResult.UnknownError
    }
}
