/*
 * Drives an Android Vibrator that must be assigned after construction.
 */
package app.vibration

import android.os.Vibrator

class VibratorImpl : VibratorControl {

    lateinit var vibrator: Vibrator

    override fun vibrate2() {
        vibrator.vibrate(150)
    }

    override fun vibratePattern(vibratePattern: LongArray) {
        // Repeat index 0 loops the whole pattern until cancelVibration is called.
        vibrator.vibrate(vibratePattern, 0)
    }

    override fun cancelVibration() {
        vibrator.cancel()
    }
}
