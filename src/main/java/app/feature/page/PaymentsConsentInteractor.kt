/*
 * Interactor contract that reports a consent result with its id and code as a Completable.
 */
package app.feature.page

import app.base.Interactor
import io.reactivex.Completable

interface PaymentsConsentInteractor: Interactor {
    fun alsaToConsentCompleted(success: Boolean, consentId: String, code: String): Completable
}
