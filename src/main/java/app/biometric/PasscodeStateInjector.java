/*
 * Fills a BiometricPresenterImpl's BiometricCipher field after construction, replacing any earlier
 * value.
 */
package app.biometric;

import app.biometric2.BiometricCipher;

public final class PasscodeStateInjector {
    public static void setBiometricFeature(BiometricPresenterImpl instance, BiometricCipher biometricFeature) {
        instance.biometricFeature = biometricFeature;
    }
}
