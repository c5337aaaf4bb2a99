/*
 * Builds a WebViewClient that forwards page titles and link clicks to an AssetWebViewPresenter.
 */
package app.about.asset

import android.webkit.WebView
import android.webkit.WebViewClient

abstract class AssetWebViewFactory {

    companion object {

        @JvmStatic
        fun createWebViewClient(presenter: AssetWebViewPresenter): WebViewClient {
            return object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // A page with no title stops here, so the presenter gets no title callback.
                    val title = view.title ?: return
                    presenter.onTitleReceived(title)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true stops the WebView from loading the URL itself; false lets it
                    // load normally.
                    return presenter.handleUrl(url)
                }
            }
        }
    }
}
