/*
 * Callbacks the registration bot screen sends to its presenter: sending and editing input,
 * choosing a country, the start-over flow, password help, resending email or phone codes and
 * refreshing the captcha.
 */
package app.cydabex.di

import app.base.Presenter

interface RegistrationBotView : Presenter {

    fun onSendClick(text: String)

    fun onCountrySelected(code: String)

    fun onStartOverClick()

    fun onInputChanged(text: String)

    fun onCountryPickerClick()

    fun onStartOverConfirmed()

    fun onPasswordHelpClicked(isLogin: Boolean)

    fun resendEmailCode()

    fun resendPhoneCode()

    fun refreshCaptcha()
}
