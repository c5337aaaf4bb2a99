/*
 * Secure view contract that shows a consent error when the presenter asks for one.
 */
package app.feature.page

import app.base.SecureView

interface PaymentsConsentScreen: SecureView {
    fun onConsentError()
}
