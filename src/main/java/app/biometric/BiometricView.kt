/*
 * Declares what the biometric presenter can ask of the screen: show PIN, biometric,
 * container-password and login states, show or hide setup sections, and open change screens.
 */
package app.biometric

import app.base.SecureView

interface BiometricView : SecureView {

    fun showIsBiometricAuthorization(enabled: Boolean)

    fun showBiometricSetup()

    fun showIsPinInstalled(installed: Boolean)

    fun resetBiometricToggle()

    fun showContainerWithPassword(exists: Boolean)

    fun showPinCodeSetup()

    fun hideBiometricSetup()

    fun openChangePinScreen()

    fun showBiometricAuthToggle(enabled: Boolean)

    fun showPasswordChange()

    fun showIsLoginAuthorization(authorized: Boolean)
}
