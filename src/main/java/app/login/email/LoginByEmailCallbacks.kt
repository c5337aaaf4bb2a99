/*
 * Declares what the presenter can call on the email code screen, from timer text and enabling
 * resend to navigation and alert dialogs.
 */
package app.login.email

import app.base.FragmentView

interface LoginByEmailCallbacks : FragmentView {
    fun showResendTimer(time: String)

    fun navigateBack()

    fun enableResend()

    fun hideKeyboardAndFinish()

    fun showProgress()

    fun openContactDetails(contactId: Long)

    fun openContactPicker()

    fun openPrivacyPolicy()

    fun openTermsOfUse()

    fun openHelpCenter()

    fun openSupportChat()

    fun showErrorDialog()

    fun showRetryDialog()
}
