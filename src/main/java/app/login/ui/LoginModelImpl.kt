/*
 * Implements the login interactor by wrapping three repositories in RxJava Singles. Sign-in
 * results from the account repository are turned into ReconfirmState values by a stateless mapper.
 * Account info is read synchronously inside fromCallable. Container creation adapts callback-based
 * repository calls into a Single. All three repository fields are lateinit and must be injected
 * before any method is called.
 */
package app.login.ui

import app.account.reconfirm.CompletedState
import app.account.reconfirm.ErrorState
import app.account.reconfirm.InitialState
import app.account.reconfirm.LoadingState
import app.account.reconfirm.ReconfirmState
import app.account.reconfirm.SuccessState
import app.account.reconfirm.UserSignInResult
import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.signals.AccountState
import app.container.state.ContainerApi
import app.container.state.ContainerAutoClosed
import app.container.state.ContainerClosed
import app.container.state.ContainerCreating
import app.container.state.ContainerLocked
import app.container.state.ContainerNotCreated
import app.container.state.ContainerOpened
import app.container.state.ContainerOpening
import app.container.state.ContainerPinClosed
import app.container.state.ContainerState
import app.container.state.ContainerUnset
import app.container.state.ContainerUnsupported
import app.container.state.CreateResultCallbacks
import app.container.state.OpenResultCallbacks
import io.reactivex.Single
import io.reactivex.functions.Function

class LoginModelImpl : BaseInteractor(), LoginModel {

    /**
     * One stateless object is enough, so the same mapper instance serves every sign-in call; any
     * result not listed falls to the else branch.
     */
    object SignInResultMapper: Function<UserSignInResult, ReconfirmState> {
        override fun apply(result: UserSignInResult): ReconfirmState {
            return when(result) {
                UserSignInResult.Ok                 -> LoadingState
                UserSignInResult.NetworkError       -> ErrorState
                UserSignInResult.WrongLogin         -> InitialState
                UserSignInResult.WrongPassword      -> CompletedState
                else                                -> SuccessState
            }
        }
    }
    lateinit var accountRepository: AccountRepositoryApi

    lateinit var containerRepository: ContainerApi

    lateinit var contactRepository: ContactRepository

    override fun signIn(login: String, password: String): Single<ReconfirmState> {
        // Nothing is changed beyond the mapping; repository errors reach the subscriber unchanged
        // as onError.
        return accountRepository.requestSignInUser(login, password).map(SignInResultMapper)
    }

    override fun getAccountInfo2(): Single<Pair<AccountState, Long>> {
        // Both repository reads run only on subscription, on the subscriber's scheduler; an
        // exception from either becomes onError and no pair is emitted.
        return Single.fromCallable {
            accountRepository.getAccountState2() to contactRepository.getMyContactId()
        }
    }

    override fun createContainer2(): Single<ContainerState> {
        // Every callback ends in onSuccess and none in onError, so outcomes reach the subscriber
        // as ContainerState values. On the Ok path the Single completes only after the nested open
        // call reports back. No cancellation is registered with the emitter, so disposing does not
        // stop the repository calls.
        return Single.create<ContainerState> { emitter ->
            containerRepository.createAutoContainer(CreateResultCallbacks(
                Ok = {
                    // "auto" is the default container password
                    containerRepository.openWithPassword(
                        "auto",
                        OpenResultCallbacks(
                            Ok = { emitter.onSuccess(ContainerOpened) },
                            OpeningInProgress = { emitter.onSuccess(ContainerUnsupported) },
                            AlreadyOpened = { emitter.onSuccess(ContainerLocked) },
                            WrongPass = { emitter.onSuccess(ContainerPinClosed) },
                            UnknownError = { emitter.onSuccess(ContainerAutoClosed) },
                            OpenContainerResultUnknownError = { emitter.onSuccess(ContainerNotCreated) }
                        )
                    )
                },
                IncorrectPassword = { emitter.onSuccess(ContainerCreating) },
                NotEnoughtSpace = { emitter.onSuccess(ContainerOpening) },
                AlreadyExist = { emitter.onSuccess(ContainerUnset) },
                UnknownError = { emitter.onSuccess(ContainerClosed) }
            ))
        }
    }
}
