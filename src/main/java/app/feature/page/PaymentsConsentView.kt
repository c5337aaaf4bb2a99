/*
 * Presenter contract for declining a consent, or approving it with a code.
 */
package app.feature.page

import app.base.Presenter

interface PaymentsConsentView: Presenter {
    fun declineConsent(consentId: String)
    fun approveConsent(consentId: String, code: String)
}
