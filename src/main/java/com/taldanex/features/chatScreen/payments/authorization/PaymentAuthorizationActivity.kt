package com.taldanex.features.chatScreen.payments.authorization

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.resources.ResourceIds
import app.base.BaseActivity
import app.feature.page.PaymentsConsentScreen
import app.feature.page.PaymentsConsentView
import app.util.AlertDialogs
import app.util.ViewUtils
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

class PaymentAuthorizationActivity : BaseActivity<PaymentsConsentView>(),
    PaymentsConsentScreen {

    override val layoutResId get() = R.layout.activity_payments_authorization

    private lateinit var textNextMenu: TextView

    @Suppress("OverridingDeprecatedMember")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // Both overloads are supplied: the request-based one for API 21 and later, and the
        // deprecated string one for older platforms. The Suppress annotation on onCreate covers
        // the deprecated override.
        findViewById<WebView>(ResourceIds.webViewPaymentsAuthorization).webViewClient =
            object : WebViewClient() {

                @TargetApi(21)
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    webResourceRequest: WebResourceRequest
                ): Boolean {
                    return handleUrl(
                        webView, webResourceRequest.url.toString()
                    )
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    url: String
                ): Boolean {
                    return handleUrl(webView, url)
                }
            }
        // The first page comes from the PAYMENT_AUTHORIZATION_URL extra.
        findViewById<WebView>(ResourceIds.webViewPaymentsAuthorization).loadUrl(
            intent.getStringExtra(
                "PAYMENT_AUTHORIZATION_URL"
            )
        )
    }

    /**
     * The Boolean is the shouldOverrideUrlLoading answer. True says this code took over the
     * navigation by calling loadUrl itself. False leaves the navigation to the WebView.
     */
    private fun handleUrl(webView: WebView, url: String): Boolean {
        return if (isSuccessUrl(url)) {
            webView.stopLoading()
            presenter.approveConsent(
                intent.getStringExtra("PAYMENT_AUTHORIZATION_CONSENT_ID"),
                url.replace("forum://alsato/authsuccess", "")
            )
            false
        } else {
            webView.loadUrl(url)
            true
        }
    }

    fun isSuccessUrl(url: String): Boolean {
        // contains matches the marker anywhere in the URL, not only at its start.
        return url.contains("forum://alsato/authsuccess")
    }

    fun setupToolbar() {
        val toolbar = findViewById<CustomToolbar>(ResourceIds.toolbarPaymentsAuthorization)
        // The Close item calls onBackPressed, so it shows the same confirmation dialog as the
        // hardware back key.
        textNextMenu = toolbar.addTextActionItem(
            getString(R.string.close)
        ) {
            onBackPressed()
        } as TextView
        textNextMenu.setTypeface(null, Typeface.BOLD)
        ViewUtils.setTextBold(textNextMenu, true)
    }

    override fun onConsentError() {
        // Calls the base back handling directly, skipping the confirmation dialog and
        // declineConsent in this class's onBackPressed.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // The decline and the close run only inside the confirm callback; if the user cancels the
        // dialog, the page stays open.
        AlertDialogs.showWebViewCloseConfirm(this) {
            presenter.declineConsent(
                intent.getStringExtra("PAYMENT_AUTHORIZATION_CONSENT_ID")
            )
            super.onBackPressed()
        }
    }

    companion object Launcher {
        fun start(
            context: Context, chatId: Long, url: String, consentId: String
        ) {
            val intent =
                Intent(context, PaymentAuthorizationActivity::class.java)
            // NEW_TASK lets start be called with a non-Activity context, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("PAYMENT_AUTHORIZATION_CHAT_ID", chatId)
            intent.putExtra("PAYMENT_AUTHORIZATION_URL", url)
            intent.putExtra("PAYMENT_AUTHORIZATION_CONSENT_ID", consentId)
            context.startActivity(intent)
        }
    }


}
