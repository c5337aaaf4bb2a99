/*
 * Implements RegistrationBotInteractor by calling the account repository, the container repository
 * and the coreStateRepository inherited from BaseInteractor. Both Single methods wrap a blocking
 * call in fromCallable, so it runs only on subscription, on the subscriber's scheduler. The
 * properties query their repository each time they are read.
 */
package app.cydabex.di

import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.model.NameValidationResult
import app.chat.signals.AccountState
import app.container.ContainerState
import app.container.state.ContainerApi
import io.reactivex.Single

class RegistrationBotPresenter : BaseInteractor(), RegistrationBotInteractor {

    /**
     * Both repositories must be assigned before any member is used. Reading one first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountRepository: AccountRepositoryApi
    lateinit var containerRepository: ContainerApi

    override fun checkEmail2(email: String): Single<NameValidationResult> = Single.fromCallable {
        accountRepository.validateEmail(email)
    }


    override val accountState: AccountState
        get() = accountRepository.getAccountState2()

    override val containerState: ContainerState
        get() = containerRepository.getContainerState()

    override fun isImportDataState2(): Single<Boolean> = Single.fromCallable {
        coreStateRepository.getCoreState()
                .importingAccountData
    }

    override val isAccountImporting: Boolean
        get() = coreStateRepository.isCoreAlive()
}
