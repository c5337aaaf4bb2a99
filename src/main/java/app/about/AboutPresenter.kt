/*
 * Presenter actions for the About screen: mail, web pages and technical info.
 */
package app.about

import app.base.Presenter

interface AboutPresenter  : Presenter {
    fun sendEmail(email: String)
    fun openAbout()
    fun openPrivacyPolicy()
    fun openFaq()
    fun loadTechnicalInfo()
    fun setBasePath(path: String)
}
