/*
 * Screen operations the About presenter drives: mail app, web page and technical info display.
 */
package app.about

import app.base.SecureView
import app.chat.model.TechnicalInfo

interface AboutView : SecureView {
    fun openMailApp(mailTo: String)
    fun openWebPage(url: String)
    fun showTechnicalInfo(info: TechnicalInfo)
}
