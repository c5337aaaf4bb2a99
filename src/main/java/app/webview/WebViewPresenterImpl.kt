/*
 * Passes page titles and load requests straight to the view, and claims only mailto links, which
 * it opens in the mail app.
 */
package app.webview

import app.base.Interactor
import app.base.BasePresenter

class WebViewPresenterImpl : BasePresenter<WebViewView, Interactor>(), WebViewPresenter {

    override fun onTitleReceived(title: String) {
        view.showTitle(title)
    }

    override fun handleUrl(url: String): Boolean {
        if (url.startsWith("mailto:")) {
            view.openMailApp(url)
            return true
        }
        return false
    }

    override fun loadAddress(address: String) {
        view.loadUrl3(address)
    }

}
