/*
 * Declares the registration operations as reactive streams: account creation and container setup
 * each give one result, while a phone check emits a validation result.
 */
package app.registration.phone

import app.base.Interactor
import app.chat.model.ActionResultBase
import app.chat.model.NameValidationResult
import app.container.state.ContainerState
import io.reactivex.Observable
import io.reactivex.Single

interface RegistrationInteractor : Interactor {
    fun createAccount2(phoneNumber: String): Single<ActionResultBase>
    fun createContainer3(): Single<ContainerState>
    fun checkPhoneNumber2(phoneNumber: String): Observable<NameValidationResult>
}
