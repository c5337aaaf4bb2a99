/*
 * Lists the callbacks a confirmation screen implements: navigation, timer and resend-button
 * updates, a code dialog, email or phone display, and progress and error feedback. Timer setters
 * take Long values, while the dialog gets its expiration time already as a String.
 */
package app.account.confirm

import app.base.SecureView

interface ConfirmAccountScreen : SecureView {

    fun openImportScreen()
    fun onConfirmed()
    fun setTimerSeconds(currentText: Long)
    fun showResendButton()
    fun showTimer(text: Long)
    fun setRemainingTime(text: Long)
    fun showCodeDialog(email: String, showMessage: Boolean, expirationTime: String)

    fun showEmail(email: String)
    fun showPhoneNumber(phone: String)

    fun openMainScreen()
    fun showInvalidCode()
    fun showToast(message: String)
    fun hideProgress()
    fun showProgress()
    fun setResendEnabled(value: Boolean)
    fun clearInput()

    fun showError()
    fun finishScreen()
    fun onTimerFinished()
}
