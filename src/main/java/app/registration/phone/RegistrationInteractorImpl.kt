/*
 * Turns the account and container repositories' callback APIs into RxJava streams for the
 * registration screen. Each method wraps one repository request and maps each callback to a fixed
 * result object, so the subscriber receives a value that names which callback fired. Both
 * repositories are field-injected and must be set before any method is called. The container flow
 * chains two requests: an automatic create, then an open with the literal password "auto".
 */
package app.registration.phone

import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.model.ActionResultBase
import app.chat.model.AvatarUploadCallbacks
import app.chat.model.ChatBadgeCount
import app.chat.model.NameValidationResult
import app.chat.model.NoChatSelected
import app.chat.model.SignedInState
import app.chat.model.SignedOutState
import app.container.state.ContainerAutoClosed
import app.container.state.ContainerClosed
import app.container.state.ContainerApi
import app.container.state.ContainerCreating
import app.container.state.ContainerLocked
import app.container.state.ContainerNotCreated
import app.container.state.ContainerOpened
import app.container.state.ContainerOpening
import app.container.state.ContainerPinClosed
import app.container.state.ContainerState
import app.container.state.ContainerUnsupported
import app.container.state.ContainerUnset
import app.container.state.CreateResultCallbacks
import app.container.state.OpenResultCallbacks
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.Callable
import javax.inject.Inject

class RegistrationInteractorImpl : BaseInteractor(), RegistrationInteractor {
    @Inject
    lateinit var accountRepository: AccountRepositoryApi
    @Inject
    lateinit var containerRepository: ContainerApi

    /**
     * Removes every whitespace character before validation, so "912 345 67" is checked as
     * "91234567"; the repository call runs on subscription, on whatever scheduler the caller
     * picks.
     */
    override fun checkPhoneNumber2(phoneNumber: kotlin.String): Observable< NameValidationResult > {
        return Observable.fromCallable(Callable<NameValidationResult>({ this.accountRepository.validatePhoneNumber(Regex("\\s").replace(phoneNumber, ""))
        })
        )
    }

    override fun createAccount2(phoneNumber: kotlin.String): Single< ActionResultBase > {
        // Only the first onSuccess reaches the subscriber, since a Single ignores later emissions;
        // the first callback's Int is carried inside ChatBadgeCount.
        return Single.create(SingleOnSubscribe<ActionResultBase>({
                    e ->
                    this.accountRepository.requestPhoneRegistration(phoneNumber, AvatarUploadCallbacks({
                        maxLength ->
                       e.onSuccess(ChatBadgeCount(maxLength))
                    }, { e.onSuccess(SignedOutState)
                    }, { e.onSuccess(NoChatSelected)
                    }, { e.onSuccess(SignedInState)
                    })
                    )
                })
        )
    }

    override fun createContainer3(): Single< ContainerState > {
        return Single.create(SingleOnSubscribe<ContainerState>({
                    e ->
                    this.containerRepository.createAutoContainer(CreateResultCallbacks({
                        // The create-success callback does not complete the Single itself; the
                        // result comes from whichever open callback fires, while the other four
                        // create callbacks end it directly.
                        this.containerRepository.openWithPassword("auto", OpenResultCallbacks({
                            e.onSuccess(ContainerOpened)
                        }, { e.onSuccess(ContainerUnsupported)
                        }, { e.onSuccess(ContainerLocked)
                        }, { e.onSuccess(ContainerPinClosed)
                        }, { e.onSuccess(ContainerAutoClosed)
                        }, { e.onSuccess(ContainerNotCreated)
                        })
                        )
                    }, { e.onSuccess(ContainerCreating)
                    }, { e.onSuccess(ContainerOpening)
                    }, { e.onSuccess(ContainerUnset)
                    }, { e.onSuccess(ContainerClosed)
                    })
                    )
                })
        )
    }
}
