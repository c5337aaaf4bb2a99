/*
 * Lists the screen's actions. setResendCodeInterval must come before startTimerResend, because the
 * timer reads the stored interval.
 */
package features.confirmsms

import app.base.Presenter

interface ConfirmSmsPresenter : Presenter {
    fun setPhoneNumber(phoneNumber: String)
    fun confirmPhone(code: String)
    fun startTimerResend()
    fun setResendCodeInterval(interval: Int)
    fun resendCode()
}
