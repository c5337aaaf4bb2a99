/*
 * Callbacks a password-change screen sends to its presenter: the launching intent, text edits in
 * each password field, visibility and protection toggles, and the continue button.
 */
package app.di.settings.language

import android.content.Intent
import app.base.Presenter

interface ChangePasswordActions : Presenter {
    fun initialize()

    fun onNewPasswordChanged(newPassword: String)

    fun onConfirmPasswordChanged(confirmPassword: String)

    fun onIntentReceived(intent: Intent)

    fun onContinueClicked()

    fun onCurrentPasswordChanged(currentPassword: String)

    fun onPasswordVisibilityChanged(visible: Boolean)

    fun onPasswordSwitchChanged(checked: Boolean)
}
