/*
 * Declares the presenter actions the email code fragment triggers from user input and setup.
 */
package app.login.email

import app.base.Presenter

interface LoginByEmailView : Presenter {
    fun submitCode(code: String)
    fun setEmail(email: String)
    fun resendCode()
    fun startCountdown()
    fun setResendInterval(interval: Int)
}
