/*
 * Declares the account operations that screens call: saving a login, validating a username, email
 * or phone number, starting email or phone registration, checking a login, reading or storing the
 * credential type, and creating a container. Validation uses suspend functions, while
 * registration, login checks and container creation return RxJava streams.
 */
package app.account.login

import app.account.reconfirm.CredentialType2
import app.base.Interactor
import app.chat.model.CheckLoginType
import app.chat.model.NameValidationResult
import app.chat.model.ActionResultBase
import app.container.state.ContainerStatus
import io.reactivex.Observable
import io.reactivex.Single

interface AccountInteractor : Interactor {

    fun saveLogin(login: String)

    suspend fun getAccountInfo(login: String): NameValidationResult

    fun createAccountByEmail(email: String): Single<ActionResultBase>

    fun checkLogin(login: String): Single<CheckLoginType>

    fun getCredentialType(): CredentialType2

    suspend fun getContainerInfo(login: String): NameValidationResult

    fun createContainer(): Single<ContainerStatus>

    /**
     * Unlike validatePhoneNumber, the implementation removes all whitespace before validating and
     * runs only when subscribed.
     */
    fun checkPhoneNumber(phoneNumber: String): Observable<NameValidationResult>

    /** Regular phone registration */
    fun createAccountByPhone(phoneNumber: String): Single<ActionResultBase>

    /** Валидирует номер телефона. */
    suspend fun validatePhoneNumber(phoneNumber: String): NameValidationResult

    fun setCredentialType(userCredentialType: CredentialType2)
}
