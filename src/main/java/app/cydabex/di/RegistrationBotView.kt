package app.cydabex.di

import app.base.Presenter

interface RegistrationBotView : Presenter {

    fun onSendClick(text: String)

    fun onBackClick()

    fun onCountrySelected(code: String)

    fun onResendClick()

    fun onViewReady()

    fun onStartOverClick()

    fun onKeyboardVisibilityChanged(isVisible: Boolean)

    fun onInputChanged(text: String)

    fun onCountryPickerClick()

    fun onStartOverConfirmed()

    fun onPasswordHelpClicked(isLogin: Boolean)

    fun resendEmailCode()

    fun resendPhoneCode()

    fun refreshCaptcha()
}
