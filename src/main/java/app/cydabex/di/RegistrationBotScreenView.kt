/*
 * Everything the registration bot screen offers its presenter. That covers validation hints,
 * toasts and error messages, and dialogs for resending codes and starting over. It also covers
 * password-rule markers, input, send and keyboard control, the country picker and phone field, and
 * the chat message list.
 */
package app.cydabex.di

import app.base.SecureView
import app.chat.message.ChatMessage
import app.chat.message.MessageAction
import com.mukesh.countrypicker.Country

interface RegistrationBotScreenView : SecureView {

    fun enablePasswordInput()
    fun showInvalidCaptchaHint()
    fun showPasswordsMatchHint(isMatches: Boolean)
    fun showLoginTakenHint()
    fun showWrongCodeHint()
    fun showResendPhoneDialog()
    fun showResendEmailDialog()
    fun showResendCaptchaDialog()
    fun showStartOverDialog()
    fun showTooOftenRequestHint()
    fun showTimeoutHint()
    fun showUnknownError()
    fun showFailToast()
    fun showSendingCodeToast()
    fun openMainScreen(login: String?)
    fun showCorrectHint()
    fun showHint(hint: String)
    fun hideHint()
    fun showInvalidFormatError()
    fun showNetworkError()
    fun showPasswordRules()
    fun hidePasswordRules()
    /**
     * Each password rule has a Bad and an Ok method. The caller sets every rule's state on its
     * own, with no single call that updates them all.
     */
    fun markLowercaseRuleBad()
    fun markLowercaseRuleOk()
    fun markUppercaseRuleBad()
    fun markUppercaseRuleOk()
    fun markCompromisedRuleBad()
    fun markCompromisedRuleOk()
    fun markSpecialRuleBad()
    fun markSpecialRuleOk()
    fun markLongRuleBad()
    fun markLongRuleOk()
    /**
     * Takes any number of nullable MessageAction values, none included.
     */
    fun showChoices(vararg options: MessageAction?)
    fun clearChoices()
    fun setStep(step: Int)
    fun setInputEnabled(enabled: Boolean)
    fun setSendEnabled(enabled: Boolean)
    fun showWrongLoginHint()
    fun showWrongPassword()
    fun showCheckingHint()
    fun showExpiredToast()
    fun showFullPasswordDialog(isLogin: Boolean)
    fun openContainerInfo()
    fun openSingleScreen()

    fun showCountryPicker()
    fun dismissCountryPicker()
    fun updateToolbarStatus()
    fun showCountryCode(account: Country?)
    fun setPhoneText(phone: String?)

    fun hideKeyboard()
    fun showKeyboard()

    fun setMessages(messages: ArrayList<ChatMessage>)
    fun refreshMessages()
    fun refreshItem(index: Int)
    fun scrollToLastMessage()

    fun enableCodeInput()
    fun enableTextInput()
    fun resetInput()
}
