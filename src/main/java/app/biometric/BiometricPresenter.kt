/*
 * Declares the callbacks the biometric settings screen sends: PIN and biometric toggles, PIN and
 * password change clicks, and PIN removal.
 */
package app.biometric

import app.base.Presenter

interface BiometricPresenter : Presenter {

    fun onBiometricSetupRequested()

    fun onBiometricToggled(enabled: Boolean)

    fun onPinModeChanged(enabled: Boolean)

    fun onChangePinClicked()

    fun onPasswordChangeClicked()

    fun onDisablePinCode()

    fun onPinEnabled()

    fun onBiometricAuthChanged(enabled: Boolean)
}
