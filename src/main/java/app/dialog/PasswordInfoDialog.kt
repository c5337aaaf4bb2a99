/*
 * Full-screen dialog that explains passwords in a WebView, choosing between two help pages by the
 * compromised flag, which also picks the toolbar title. onCreateDialog inflates the layout, runs
 * setupToolbar and setupWebView, then sets the view as the dialog content. helpUrl is read at that
 * point, so preferences must already be assigned.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import app.about.asset.AssetUrls
import app.prefs.AppSettings
import com.taldanex.R
import dagger.android.support.DaggerAppCompatDialogFragment

class PasswordInfoDialog : DaggerAppCompatDialogFragment() {

    /**
     * Set only by newInstance and not stored in arguments, so a dialog re-created by the system
     * falls back to false.
     */
    private var compromised = false
    lateinit var preferences: AppSettings

    /**
     * No separator is added between the base and the language value, and the page path is appended
     * with a leading slash. For example, language value de gives base + de +
     * /compromised_help.html.
     */
    private val helpUrl: String
        get() = AssetUrls.getBaseUrl() + preferences.language.language


    private fun setupToolbar(toolbar: Toolbar) {
        if (compromised) {
            toolbar.title = activity?.getString(R.string.additional_security)
        } else {
            toolbar.title = activity?.getString(R.string.thinking_up_password)
        }
        toolbar.setNavigationOnClickListener { dismiss() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(view: WebView) {
        view.settings.javaScriptEnabled = true
        view.webChromeClient = InfoWebChromeClient()
        view.webViewClient = InfoWebViewClient()
        if (compromised) {
            view.loadUrl("$helpUrl/compromised_help.html")
        } else {
            view.loadUrl("$helpUrl/about_good_password.html")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar)
        // The temporary FrameLayout only supplies layout parameters; with attachToRoot false the
        // view stays unattached until setContentView.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.password_info_fragment, FrameLayout(requireContext()), false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val webView = view.findViewById<WebView>(R.id.webViewInfo)
        setupToolbar(toolbar)
        setupWebView(webView)
        dialog.setContentView(view)
        return dialog
    }

    class InfoWebChromeClient : WebChromeClient()

    // Keeps link navigation inside the same WebView
    class InfoWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    companion object {

        fun newInstance(isCompromised: Boolean): PasswordInfoDialog {
            return PasswordInfoDialog().apply {
                compromised = isCompromised
            }
        }
    }
}
