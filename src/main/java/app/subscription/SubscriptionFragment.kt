/*
 * Renders the subscription screen for the presenter. It wires the toolbar and the privacy-policy
 * link, and switches between free-trial or paid offers, a pending or active status line, and error
 * dialogs. Offer buttons launch a Play Billing purchase flow through the injected PurchaseSender's
 * billing client, using the SkuDetails the presenter supplies. Most methods look up views through
 * requireView(), so they only work while the fragment's view exists.
 */
package app.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.about.asset.AssetUrls
import app.base.BaseFragment
import app.billing.repository.PurchaseSender
import app.prefs.AppSettings
import app.resources.ResourceIds
import app.util.AlertDialogs
import app.util.ViewUtils
import app.util.reportError
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject

class SubscriptionFragment : BaseFragment<SubscriptionPresenterActions>(), SubscriptionView {

    @Inject
    lateinit var billingClient: PurchaseSender

    @Inject
    lateinit var preferences: AppSettings

    /**
     * Sets the title and shows a back arrow. Tapping it goes to the presenter, which answers by
     * calling closeScreen.
     */
    fun setupToolbar() {
        val toolbar = requireView().findViewById<CustomToolbar>(ResourceIds.toolbarSubscription)
        toolbar.run {  setToolbarTitle(getString(R.string.subscription_title))
                        setupBackNavigation(visible = true) { presenter.onCloseClick() } }
    }

    fun setupPrivacyPolicy() {
        // Toolbar setup also runs here, so calling this method alone configures both the toolbar
        // and the link.
        setupToolbar()
        val textPrivacyPolicy = requireView().findViewById<View>(ResourceIds.textPrivacyPolicySubscription)
        ViewUtils.setOnClickAction(textPrivacyPolicy) { presenter.onPrivacyPolicyClick() }
    }

    override fun closeScreen() = requireActivity().onBackPressed()

    override fun showPaidSubscription(skuDetails: SkuDetails) {
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.constraintSubscription), true)
        // The resource format string receives the store-formatted price, so the label shows the
        // currency as the Play Store gives it.
        requireView().findViewById<TextView>(ResourceIds.textTitleSubscription).text = String.format(getString(R.string.subscr_paid_label_monthly_price), skuDetails.price)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textSubscription), true)
        val textBuySubscription = requireView().findViewById<TextView>(ResourceIds.textBuySubscription)
        // The listener is attached only once. Later calls update the price label, but the button
        // keeps launching the flow for the SkuDetails captured on the first call.
        if (!textBuySubscription.hasOnClickListeners()) {
            ViewUtils.setOnClickAction(textBuySubscription) {
                billingClient.getBillingClient().launchBillingFlow(requireActivity(), com.android.billingclient.api.BillingFlowParams
                        .newBuilder()
                        .apply { setSkuDetails(skuDetails) }
                        .build()
                )
            }
        }
    }

    /**
     * Hides both offer blocks and the shared offer text; each show method turns its own block back
     * on.
     */
    override fun hideSubscriptionViews() {
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.constraintSubscription), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.constraintFreeSubscription), false)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textSubscription), false)
    }

    override fun showError(error: String) = requireContext().reportError(error)

    override fun showPendingState() {
        // The active-status text view is reused for the pending message, and the offer text is
        // hidden.
        requireView().findViewById<TextView>(ResourceIds.textActiveSubscription).setText(R.string.subscr_pending)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textActiveSubscription), true)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textSubscription), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.subscription_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as SingleActivity).swipeEnabled = false
        setupPrivacyPolicy()
        setupToolbar()
    }

    /**
     * The page address is the asset base URL, then the stored language code, then a fixed file
     * name, so "de" gives base + "de/privacy_policy.html".
     */
    override fun openPrivacyPolicy() {
        (requireActivity() as SingleActivity)
                .showWebViewFragment(bundleOf(
                        "url_key" to AssetUrls.getBaseUrl() + preferences.language.language + "/privacy_policy.html"))
    }

    override fun showSupportDialog() {
        // The first callback only closes the screen. The second closes it and then opens an email
        // composer addressed to the support address from resources.
        AlertDialogs.showSubscriptionErrorDialog(requireContext(),
                { closeScreen() },
                {
                    closeScreen()
                    startActivity(Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:" + getString(R.string.support_email))
                    })
                })
    }

    override fun showFreeTrial(days: Int, skuDetails: SkuDetails) {
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.constraintFreeSubscription), true)
        // The title shows the trial length in days as computed by the presenter, and the
        // description shows the price charged after the trial.
        requireView().findViewById<TextView>(ResourceIds.textTitleFreeSubscription).text = String.format(getString(R.string.subscr_free_label_days), days)
        requireView().findViewById<TextView>(ResourceIds.textDescriptionFreeSubscription).text = String.format(getString(R.string.subscr_free_desc_monthly_price), skuDetails.price)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textSubscription), true)
        val textBuyFreeSubscription = requireView().findViewById<TextView>(ResourceIds.textBuyFreeSubscription)
        // This uses the same one-time listener guard as the paid offer, so the first SkuDetails
        // given stays bound to the button.
        if (!textBuyFreeSubscription.hasOnClickListeners()) {
            ViewUtils.setOnClickAction(textBuyFreeSubscription) {
                billingClient.getBillingClient().launchBillingFlow(requireActivity(), com.android.billingclient.api.BillingFlowParams
                        .newBuilder()
                        .apply { setSkuDetails(skuDetails) }
                        .build()
                )
            }
        }
    }

    override fun showActiveUntil(date: String) {
        requireView().findViewById<TextView>(ResourceIds.textActiveSubscription).text = String.format(getString(R.string.subscr_active_until), date)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textActiveSubscription), true)
        ViewUtils.setVisible(requireView().findViewById(ResourceIds.textSubscription), false)
    }

}
