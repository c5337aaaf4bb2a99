/*
 * Reports whether fingerprint authentication can be used, requiring all three checks to pass: the
 * platform is at least Android M, fingerprint hardware is detected, and at least one fingerprint
 * is enrolled.
 */
package app.biometric2

import android.content.Context
import android.os.Build
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import javax.inject.Inject

class FingerprintAvailability @Inject constructor() : BiometricAvailability {
    @Inject lateinit var context: Context

    override fun isAvailable(): Boolean {
        // The SDK check runs first, so short-circuiting means FingerprintManagerCompat is queried
        // only on Android M or newer.
        return isSdkSupported() && isHardwareDetected() && hasEnrolledFingerprints()
    }

    private fun isSdkSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun isHardwareDetected(): Boolean {
        return FingerprintManagerCompat
            .from(context)
            .isHardwareDetected
    }

    private fun hasEnrolledFingerprints(): Boolean {
        return FingerprintManagerCompat
            .from(context)
            .hasEnrolledFingerprints()
    }
}
