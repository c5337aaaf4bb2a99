/*
 * Builds the BiometricCipher for the passcode screen by wrapping the given PasscodeActivity in a
 * BiometricAuthenticator, exposed as a static call to Java callers.
 */
package app.biometric

import app.biometric2.BiometricAuthenticator
import app.biometric2.BiometricCipher
import com.taldanex.features.settingsScreen.passcodeLock.PasscodeActivity

abstract class BiometricFeatureFactory {

    companion object Creator {

        @JvmStatic
        fun createFeature(activity: PasscodeActivity): BiometricCipher = BiometricAuthenticator(activity)
    }
}
