package com.taldanex.features.support_screen.web_view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.about.asset.AssetWebView
import app.about.asset.AssetWebViewPresenter
import app.base.BaseActivity
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

/**
 * A page of the app's own assets (about, privacy policy, FAQ) opened from the support screen: the address comes
 * with the intent ("intent_address"); mailto links open the mail app.
 */
class WebActivity : BaseActivity<AssetWebViewPresenter>(), AssetWebView {

    lateinit var webViewClient: WebViewClient

    override val layoutResId = R.layout.web_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CustomToolbar>(R.id.toolbar).setupBackNavigation(true) { onBackPressed() }
        findViewById<WebView>(R.id.webView).webViewClient = webViewClient
        presenter.loadAddressFromIntent(intent)
    }

    override fun loadUrl2(address: String) {
        findViewById<WebView>(R.id.webView).loadUrl(address)
    }

    override fun openMailApp(mailTo: String) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo)))
    }

    override fun showTitle(title: String) {
        findViewById<CustomToolbar>(R.id.toolbar).setToolbarTitle(title)
    }
}
