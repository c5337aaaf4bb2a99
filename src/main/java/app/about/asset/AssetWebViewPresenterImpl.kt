/*
 * Relays page titles to the view, loads the address carried in an intent, and sends mailto links
 * to the mail app.
 */
package app.about.asset

import app.base.Interactor
import android.content.Intent
import app.base.BasePresenter

class AssetWebViewPresenterImpl : BasePresenter<AssetWebView, Interactor>(), AssetWebViewPresenter {

    override fun onTitleReceived(title: String) {
        view.showTitle(title)
    }

    override fun loadAddressFromIntent(intent: Intent) {
        val address = intent.getStringExtra("intent_address")
        view.loadUrl2(address)
    }

    override fun handleUrl(url: String): Boolean {
        if (url.startsWith("mailto:")) {
            view.openMailApp(url)
            return true
        }
        return false
    }

}
