/*
 * Lists the screen changes a login flow can request, covering authorized, email, phone, password,
 * success, error, timer, progress and terms states, plus toggling a button and closing the screen.
 */
package app.account.login

import app.base.FragmentView

interface LoginView : FragmentView {

    fun showAuthorized()
    fun showEmailScreen(login: String)
    fun showPhoneScreen()
    fun showEmailSent()
    fun showPasswordScreen()
    fun showOpeningContainer()
    fun showRetry()
    /**
     * Both timers receive the login and the seconds remaining.
     */
    fun showCodeTimer(login: String, secondsLeft: Int)
    fun showResendTimer(login: String, secondsLeft: Int)
    fun showAccountCreated()
    fun showLoginFailed(login: String)
    fun showWrongPassword()
    fun showEmptyState()
    fun showProgress()
    fun showSpaceWarning()
    fun showContainerError()
    fun setButtonEnabled(enabled: Boolean)
    fun closeScreen()
    fun showTermsScreen()
}
