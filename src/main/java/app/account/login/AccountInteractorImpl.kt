/*
 * Turns callback-based repository calls into RxJava streams or direct returns for the login and
 * registration screens. Account work goes to the injected account repository and container work to
 * the injected container repository. Callback calls are wrapped in Single.create, and every
 * outcome is mapped to a fixed result value passed to onSuccess, so no path shown here ends in
 * onError. Saving a login sets the draft text first and then emits the login.
 */
package app.account.login

import app.account.reconfirm.CredentialType2
import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.model.CheckLoginType
import app.chat.model.NameValidationResult
import app.chat.model.ActionResultBase
import app.chat.model.SignedOutState
import app.chat.model.NoChatSelected
import app.chat.model.ChatBadgeCount
import app.chat.model.SignedInState
import app.chat.model.AvatarUploadCallbacks
import app.container.state.ContainerApi
import app.container.state.ContainerUnset
import app.container.state.CreateResultCallbacks
import app.container.state.ContainerCreating
import app.container.state.ContainerOpening
import app.container.state.ContainerClosed
import app.container.state.ContainerStatus
import app.container.state.ContainerLocked
import app.container.state.OpenResultCallbacks
import app.container.state.ContainerOpened
import app.container.state.ContainerNotCreated
import app.container.state.ContainerUnsupported
import app.container.state.ContainerAutoClosed
import app.container.state.ContainerPinClosed
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Both repositories are lateinit and must be injected before any method runs; otherwise Kotlin
 * throws UninitializedPropertyAccessException.
 */
class AccountInteractorImpl(
) : BaseInteractor(), AccountInteractor {

    @Inject
    lateinit var containerRepository: ContainerApi

    @Inject
    lateinit var accountRepository: AccountRepositoryApi

    override fun saveLogin(login: String) {
        // The draft is stored before the login is emitted, so anything reacting to the emission
        // can already read the draft.
        accountRepository.setDraftText(login)
        accountRepository.emitLogin(login)
    }

    override suspend fun getAccountInfo(login: String): NameValidationResult {
        return accountRepository.validateUsername(login)
    }

    override fun createAccountByEmail(email: String): Single<ActionResultBase> {
        // Single.create is lazy, so the registration request starts only on subscription and is
        // sent again for each new subscriber.
        val single: Single<ActionResultBase> = Single.create {
            accountRepository.requestEmailRegistration(email) { newAccount ->
                it.onSuccess(newAccount)
            }
        }
        return single
    }

    override fun checkLogin(login: String): Single<CheckLoginType> {
        val single: Single<CheckLoginType> = Single.create {
            // The repository result is passed through unchanged as the Single's value.
            accountRepository.checkLogin3(login) { result ->
                it.onSuccess(result)
            }
        }
        return single
    }

    override fun getCredentialType(): CredentialType2 {
        return accountRepository.getRegistrationMethod()
    }

    override suspend fun getContainerInfo(login: String): NameValidationResult {
        return accountRepository.validateEmail(login)
    }

    // Creates the container with the default password and then opens it with that password.
    override fun createContainer(): Single<ContainerStatus> {
        // The open step runs only inside the create Ok callback, so opening never starts unless
        // creation succeeded. Each create or open outcome maps to one fixed ContainerStatus value,
        // and callers tell outcomes apart only by that value.
        val single: Single<ContainerStatus> = Single.create {
            containerRepository.createAutoContainer(CreateResultCallbacks(
                Ok = {
                    containerRepository.openWithPassword(
                        "auto",
                        OpenResultCallbacks(
                            Ok = { it.onSuccess(ContainerOpened) },
                            OpeningInProgress = { it.onSuccess(ContainerUnsupported) },
                            AlreadyOpened = { it.onSuccess(ContainerLocked) },
                            WrongPass = { it.onSuccess(ContainerPinClosed) },
                            UnknownError = { it.onSuccess(ContainerAutoClosed) },
                            OpenContainerResultUnknownError = { it.onSuccess(ContainerNotCreated) },
                        ),
                    )
                },
                IncorrectPassword = { it.onSuccess(ContainerCreating) },
                NotEnoughtSpace = { it.onSuccess(ContainerOpening) },
                AlreadyExist = { it.onSuccess(ContainerUnset) },
                UnknownError = { it.onSuccess(ContainerClosed) },
            ))
        }
        return single
    }

    override fun checkPhoneNumber(phoneNumber: String): Observable<NameValidationResult> {
        // fromCallable defers validation until subscription. The regex removes every whitespace
        // character, so "+1 555 0100" is validated as "+15550100".
        return Observable.fromCallable<NameValidationResult> {
            accountRepository.validatePhoneNumber(phoneNumber.replace("\\s".toRegex(), ""))
        }
    }

    override fun createAccountByPhone(phoneNumber: String): Single<ActionResultBase> {
        val single: Single<ActionResultBase> = Single.create {
            // Only onOk carries data: the resend-code interval, wrapped in ChatBadgeCount. The
            // three error callbacks each map to a fixed state object.
            accountRepository.requestPhoneRegistration(phoneNumber, AvatarUploadCallbacks(
                onOk = { resendCodeInterval ->
                    it.onSuccess(ChatBadgeCount(resendCodeInterval))
                },
                onInvalidFormatError = {
                    it.onSuccess(SignedOutState)
                },
                onUnknownError = {
                    it.onSuccess(SignedInState)
                },
                onNetworkError = {
                    it.onSuccess(NoChatSelected)
                },
            ))
        }
        return single
    }

    override suspend fun validatePhoneNumber(phoneNumber: String): NameValidationResult {
        // The number is passed unchanged, so callers must strip spaces themselves if the
        // repository rejects them.
        return accountRepository.validatePhoneNumber(phoneNumber)
    }

    override fun setCredentialType(userCredentialType: CredentialType2) {
        // Stored through the repository, so getCredentialType returns this value afterward.
        accountRepository.setRegistrationMethod(userCredentialType)
    }
}
