/*
 * Lists the actions the login presenter can ask of its screen; LoginFragment carries them out by
 * navigating or showing dialogs.
 */
package app.login.ui

import app.base.SecureView

interface LoginView : SecureView {
    fun setStartButtonEnabled(enabled: Boolean)
    fun openRegistration()
    fun openSupport()
    fun openPasswordRecovery()
    fun onLoginSuccess()
    fun openContactDetails(contactId: Long)
    fun setLoadingState(enabled: Boolean)
    fun hideLoading()
    fun showLoading()
}
