/*
 * Reports a consent result to the payments gateway lazily: the gateway call runs only when the
 * Completable is subscribed, and any exception it throws becomes that Completable's error.
 */
package app.feature.page

import app.base.BaseInteractor
import app.alsato.AlsatoGateway
import io.reactivex.Completable
import javax.inject.Inject

class PaymentsConsentInteractorImpl : BaseInteractor(), PaymentsConsentInteractor {

    @Inject
    lateinit var paymentsRepository: AlsatoGateway

    override fun alsaToConsentCompleted(success: Boolean, consentId: String, code: String): Completable {
        return Completable.fromCallable {
            paymentsRepository.alsatoConsentCompleted2(success, consentId, code)
        }
    }
}
