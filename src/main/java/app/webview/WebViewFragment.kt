/*
 * Shows a web page in a fragment with a toolbar. Once the view exists, it wires back navigation,
 * attaches the injected WebViewClient and asks the presenter to load the "url_key" argument, which
 * comes back through loadUrl3. Page titles and mailto links flow from the client through the
 * presenter into showTitle and openMailApp.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseFragment
import app.resources.ResourceIds
import com.taldanex.R
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar

class WebViewFragment : BaseFragment<WebViewPresenter>(), WebViewView {

    /**
     * Must be assigned before onViewCreated, because setupWebView reads it and an unset lateinit
     * throws.
     */
    lateinit var webViewClient: WebViewClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.web_view_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupWebView()
    }

    fun setupToolbar() {
        // The back callback casts the host to SingleActivity, so this fragment must run inside
        // that activity.
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarWebViewFragment).setupBackNavigation(true) {
            (requireActivity() as SingleActivity).onBackPressed()
        }
    }

    fun setupWebView() {
        val webView = requireView().findViewById<WebView>(ResourceIds.webViewWebViewFragment)
        webView.webViewClient = webViewClient

        val address = arguments?.getString("url_key")
        // Without a "url_key" argument, nothing is loaded.
        if (address != null) {
            presenter.loadAddress(address)
        }
    }

    override fun loadUrl3(address: String) {
        requireView().findViewById<WebView>(ResourceIds.webViewWebViewFragment).loadUrl(address)
    }

    override fun openMailApp(mailTo: String) {
        // ACTION_SENDTO with a mailto URI targets mail apps, and startActivity throws
        // ActivityNotFoundException if none is installed.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(mailTo)
        startActivity(intent)
    }

    override fun showTitle(title: String) {
        requireView().findViewById<CustomToolbar>(ResourceIds.toolbarWebViewFragment).setToolbarTitle(title)
    }
}
