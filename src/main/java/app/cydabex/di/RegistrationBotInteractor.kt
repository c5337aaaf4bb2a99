/*
 * Data contract for the registration bot. Email validation and the import-data check come back as
 * Singles. Account state, container state and the importing flag are read at once as properties.
 */
package app.cydabex.di

import app.base.Interactor
import app.chat.model.NameValidationResult
import app.chat.signals.AccountState
import app.container.ContainerState
import io.reactivex.Single

interface RegistrationBotInteractor : Interactor {

    fun checkEmail2(email: String): Single<NameValidationResult>

    fun isImportDataState2(): Single<Boolean>

    val accountState: AccountState

    val containerState: ContainerState

    val isAccountImporting: Boolean
}
