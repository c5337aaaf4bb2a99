/*
 * Everything the PIN presenter drives on screen: biometric availability, the PIN length display,
 * error messages, and navigation to logout, data import or a chat by id.
 */
package app.feature.pincode

import app.base.SecureView

interface PinCodeView: SecureView {

    fun showIsBiometricAuthorization(enabled: Boolean)

    fun setPinLength(length: Int)

    fun showBiometricError()

    fun navigateToLogout()

    fun navigateToImportData()

    fun showInvalidChatId()

    fun navigateToSingleChat(chatId: Long)

    fun clearPin()

    fun navigateToGroupChat(chatId: Long)

    fun navigateToPrivateChat(chatId: Long)
}
