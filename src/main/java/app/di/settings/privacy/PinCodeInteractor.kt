/*
 * Wraps the repository's PIN save in a Single, so the blocking call runs on whichever scheduler
 * the subscriber picks.
 */
package app.di.settings.privacy

import app.base.BaseInteractor
import io.reactivex.Single

class PinCodeInteractor : BaseInteractor(), PinCodeInteractorContract {
    override fun setPinCode(pinCode: String): Single<Boolean> {
        return Single.fromCallable {
            serviceInfoRepository.setPinCode(pinCode)
        }
    }
}
