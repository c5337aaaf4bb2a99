/*
 * View operations the web view presenter drives: loading, mail and title.
 */
package app.webview

import app.base.FragmentView

interface WebViewView : FragmentView {
    fun loadUrl3(address: String)
    fun openMailApp(mailTo: String)
    fun showTitle(title: String)
}
