/*
 * Presenter contract for the asset web screen: titles, the intent address and link handling.
 */
package app.about.asset

import android.content.Intent
import app.base.Presenter

interface AssetWebViewPresenter : Presenter {
    fun onTitleReceived(title: String)
    fun loadAddressFromIntent(intent: Intent)
    fun handleUrl(url: String): Boolean
}
