/*
 * Turns consent decisions from the screen into gateway reports. Decline sends false with an empty
 * code, and approve sends true with the entered code. Both run on the single-thread scheduler,
 * deliver on the main thread and hand their subscription to trackDisposable.
 */
package app.feature.page

import app.base.BasePresenter
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentsConsentPresenter: BasePresenter<PaymentsConsentScreen, PaymentsConsentInteractor>(), PaymentsConsentView {

    override fun declineConsent(consentId: String) {
        trackDisposable(interactor.alsaToConsentCompleted(false, consentId, "")
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        )
    }

    override fun approveConsent(consentId: String, code: String) {
        trackDisposable(interactor.alsaToConsentCompleted(true, consentId, code)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable({
                    // Only approve passes this callback to subscribeCompletable, so onConsentError
                    // can be reached only from the approve path.
                    view.onConsentError()
                }))
    }
}
