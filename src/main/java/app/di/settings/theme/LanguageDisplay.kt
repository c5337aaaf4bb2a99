/*
 * Screen contract through which a presenter shows a selected language code string.
 */
package app.di.settings.theme

import app.base.SecureView

interface LanguageDisplay : SecureView {

    fun showLanguage(language: String)
}
