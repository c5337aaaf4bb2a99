/*
 * Presenter contract for the web view screen: titles, links and loading.
 */
package app.webview

import app.base.Presenter

interface WebViewPresenter : Presenter {
    fun onTitleReceived(title: String)
    fun handleUrl(url: String): Boolean
    fun loadAddress(address: String)
}
