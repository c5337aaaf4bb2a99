/*
 * Screen operations the PIN presenter calls: length display, prompts, result messages and closing.
 */
package app.di.settings.privacy

import app.base.SecureView

interface PinCodeSettingsView : SecureView {
    fun closeView()
    fun showPinLength(length: Int)
    fun showPinMismatch()
    fun showPinChanged()
    fun showPinChangeFailed()
    fun showNewPinPrompt()
    fun showConfirmPinPrompt()
    fun showChangePin()
}
