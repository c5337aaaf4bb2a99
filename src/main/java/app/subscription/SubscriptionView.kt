/*
 * Lists the rendering calls the presenter makes on the subscription screen: offers, status lines,
 * errors, navigation and the privacy policy.
 */
package app.subscription

import app.base.SecureView
import com.android.billingclient.api.SkuDetails

interface SubscriptionView : SecureView {
    fun closeScreen()
    fun showPaidSubscription(skuDetails: SkuDetails)
    fun showFreeTrial(days: Int, skuDetails: SkuDetails)
    fun hideSubscriptionViews()
    fun showError(error: String)
    fun showSupportDialog()
    fun showPendingState()
    fun openPrivacyPolicy()
    fun showActiveUntil(date: String)
}
