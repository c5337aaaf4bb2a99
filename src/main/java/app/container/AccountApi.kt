/*
 * Declares the account-facing API: sign-in, account creation by email, login or phone, code and
 * captcha verification, password change, container creation, call start and read-only session
 * values. It extends ManagerProvider, so an implementer also exposes the underlying managers, and
 * it extends AppComponents. Most operations report their outcome through a delegate type from
 * AccountsManager, ContainerManager or CallsManager rather than returning a value.
 * changeLoginPassword2 is the one exception and returns an RxJava Single.
 */
package app.container

import app.component.injection.AppComponents
import com.taldanex.apigen.enums.ChangeLoginPasswordResult
import com.taldanex.apigen.enums.CredentialType
import com.taldanex.apigen.iface.AccountsManager
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.apigen.iface.CallsManager
import com.taldanex.apigen.iface.ContainerManager
import io.reactivex.Single

interface AccountApi : ManagerProvider, AppComponents {
    /**
     * Some delegates here are nullable (checkLogin2, createAccountWithLogin, the resend methods,
     * startNewCall), while others must be supplied.
     */
    fun checkLogin2(
        login: String,
        delegate: AccountsManager.CheckLoginResultDelegate?
    )

    /**
     * The result arrives as one emission of the returned Single instead of through a delegate.
     */
    fun changeLoginPassword2(
        oldPassword: String,
        newPassword: String
    ): Single<ChangeLoginPasswordResult>

    fun createAccountWithEmail(
        email: String,
        delegate: AccountsManager.NewAccountWithEmailResultDelegate
    )

    fun createAccountWithLogin(
        login: String,
        password: String,
        delegate: AccountsManager.NewAccountWithLoginResultDelegate?
    )

    fun createAccountWithPhone(
        phone: String,
        delegate: AccountsManager.NewAccountWithPhoneResultDelegate
    )

    fun createContainer(
        containerPassword: String,
        onResult: ContainerManager.ContainerCreationResultDelegate,
        onProgressChange: ContainerManager.ContainerCreationProgressDelegate
    )

    fun deriveKey(
        password: String
    ): com.mukesh.countrypicker.Country

    fun isAuthorized(): Boolean

    fun resendCaptcha(delegate: AccountsManager.ResendCaptchaDelegate?)
    fun resendCode(delegate: AccountsManager.ResendCodeDelegate?)
    fun resendVerificationCode(delegate: AccountsManager.ResendCodeDelegate?)

    /**
     * Redeclared from ManagerProvider with an identical signature.
     */
    override fun runOperation(delegate: ApiManager.OpResultDelegate)
    fun setAutoLogin(value: Boolean)
    fun signIn(
        login: String,
        password: String,
        delegate: AccountsManager.SignInResultDelegate
    )

    fun startNewCall(userId: Long, delegate: CallsManager.StartNewCallDelegate?)
    fun verifyCaptcha(
        captchaKey: String,
        delegate: AccountsManager.CaptchaVerificationResultDelegate
    )

    fun verifyEmailCode(
        registrationCode: String,
        delegate: AccountsManager.EmailCodeVerificationResultDelegate
    )

    fun verifyPhoneCode(code: String, delegate: AccountsManager.PhoneCodeVerificationResultDelegate)

    val credentialType: CredentialType
    val key: com.mukesh.countrypicker.Country
    val login: String

    val serverTime: Long
}
