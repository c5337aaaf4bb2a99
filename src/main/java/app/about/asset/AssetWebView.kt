/*
 * View operations for the asset web screen: loading, mail and title.
 */
package app.about.asset

import app.base.SecureView

interface AssetWebView: SecureView {
    fun loadUrl2(address: String)
    fun openMailApp(mailTo: String)
    fun showTitle(title: String)
}
