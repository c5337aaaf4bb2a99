/*
 * Device vibration covering a short pulse, a repeating pattern and cancellation.
 */
package app.vibration

interface VibratorControl {
    fun vibrate2()

    fun vibratePattern(vibratePattern: LongArray)

    fun cancelVibration()
}
