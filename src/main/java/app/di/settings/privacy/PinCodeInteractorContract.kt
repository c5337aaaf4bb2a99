/*
 * Contract for saving a PIN; the Single emits whether the save succeeded.
 */
package app.di.settings.privacy

import app.base.Interactor
import io.reactivex.Single

interface PinCodeInteractorContract : Interactor {
    fun setPinCode(pinCode: String): Single<Boolean>
}
