package app.biometric2

/**
 * Interface for assessing availability of biometric authentication.
 * Provides a single method to query if biometric authentication is supported
 * and usable on the current device or environment.
 *
 * Implementations of this interface should define a mechanism to
 * determine whether biometric authentication is available, which may
 * include checks like hardware availability, enrolled biometrics,
 * or other system-specific requirements.
 */
interface BiometricAvailability {
    /**
     * Returns true only when biometric authentication can be used right now.
     */
    fun isAvailable(): Boolean
}
