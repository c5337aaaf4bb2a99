/*
 * Lists the callbacks the presenter uses to update the screen: progress, countdown text,
 * re-enabling resend, one error dialog per failure outcome, and navigation after success.
 */
package features.confirmsms

import app.base.FragmentView

interface ConfirmSmsView : FragmentView {
    fun hideProgressBar()
    fun showTooOften()
    fun showNetworkError()
    fun showNewCodeSendingFail()
    fun showSessionExpired()
    fun showUnknownError()
    fun showTimeoutExpired()
    fun navigateNext()
    fun showProgressBar()
    fun enableResendButton()
    fun navigateToContact(contactId: Long)
    fun showWrongCode()
    /**
     * Receives either the formatted remaining time or "" on the final tick.
     */
    fun showResendTimer(time: String)
}
