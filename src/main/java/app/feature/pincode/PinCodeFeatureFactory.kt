/*
 * Builds the biometric component for the PIN screen, tying a BiometricAuthenticator to the given
 * activity and exposing it only through the BiometricCipher interface.
 */
package app.feature.pincode

import app.biometric2.BiometricAuthenticator
import app.biometric2.BiometricCipher
import com.taldanex.features.pinCodeScreen.PinCodeActivity

abstract class PinCodeFeatureFactory {
    companion object {
        @JvmStatic
        fun createBiometricFeature(activity: PinCodeActivity): BiometricCipher = BiometricAuthenticator(activity)
    }
}
