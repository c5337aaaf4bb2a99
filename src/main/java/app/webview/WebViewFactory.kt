/*
 * Creates WebViewFragment instances and a WebViewClient that reports page titles and clicked URLs
 * to a WebViewPresenter.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient

abstract class WebViewFactory {

    companion object {

        @JvmStatic
        fun newInstance(): WebViewFragment {
            return WebViewFragment()
        }

        @JvmStatic
        fun createWebViewClient(presenter: WebViewPresenter): WebViewClient {
            return object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // The title can be null when a page finishes without one, and then the
                    // presenter is not told.
                    val title = view.title ?: return
                    presenter.onTitleReceived(title)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // The presenter's answer decides loading: true means it handled the URL and
                    // the WebView stays put, false lets the WebView navigate.
                    return presenter.handleUrl(url)
                }
            }
        }
    }
}
