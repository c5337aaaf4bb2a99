package app.di.settings.language

import app.base.SecureView
import app.chat.model.OnlineStatus2

/**
 * Screen surface the presenter drives: result messages after a change attempt, which screen
 * variant or field is shown, enabling of fields and the confirm button, one indicator per password
 * rule plus match and strength indicators, and the online status. The presenter's Rx paths move to
 * the main thread before calling these methods.
 */
interface ChangePasswordView : SecureView {
    fun showUnknownErrorChangedMessage()
    fun showNetworkErrorMessage()
    fun showSuccessChanged()
    fun navigateToPasscodeScreen()
    fun showCurrentPasswordField()
    fun showRepeatPasswordScreen()
    fun showNewPasswordScreen()
    fun showPinCodeScreen()
    fun setPasswordVisible(visible: Boolean)
    fun setFeatureEnabled(enabled: Boolean)
    fun setPasswordProtected(isProtected: Boolean)
    fun setConfirmButtonEnabled(enabled: Boolean)
    fun setPasswordFieldEnabled(enabled: Boolean)
    fun showCurrentPasswordMatch(show:Boolean)
    fun showPasswordMatch(show: Boolean)
    fun showOnlineStatus(onlineStatus: OnlineStatus2)
    fun showMinLengthRule(validated: Boolean)
    fun showUpperCaseRule(validated: Boolean)
    fun showLatinRule(validated: Boolean)
    fun showDigitsRule(validated: Boolean)
    fun showSpecialCharRule(validated: Boolean)
    fun showPasswordStrengthOk(success: Boolean)
    fun showPasswordsAreTheSameMessage()
    fun showErrorChangedMessage()
}
