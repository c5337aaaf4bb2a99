/*
 * Declares what the settings presenter can display: text-size states, language and blocked-contact
 * screens, counts and the passcode summary.
 */
package app.extra.di

import app.base.SecureView

interface SettingsView : SecureView {

    fun showLanguageScreen()
    fun showSmallText()
    fun showLargeText()
    fun showBlockingContactDialog()
    fun showBlockedContactsCount(text: String)
    fun showLanguageChange(canChanged: Boolean)
    fun showMediumText()
    fun showPasscodeInfo(text: String)
}
