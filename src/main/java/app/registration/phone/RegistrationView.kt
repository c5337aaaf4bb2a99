/*
 * Callbacks the presenter drives for the registration screen: navigation to SMS confirmation,
 * error messages, progress display, the next control's enabled state and closing.
 */
package app.registration.phone

import app.base.FragmentView

interface RegistrationView : FragmentView {
    fun navigateToConfirmSms(phoneNumber: String, resendCodeInterval: Int)
    fun setCanLiveWithoutCore(canLiveWithoutCore: Boolean)
    fun showNotEnoughtSpace()
    fun showIncorrectPassword()
    fun showInvalidFormatError()
    fun showNetworkError()
    fun showUnknownError()
    fun showProgressBar()
    fun hideProgress()
    fun closeView()
    fun enableNext()
    fun disableNext()
}
