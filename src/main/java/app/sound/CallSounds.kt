/*
 * Abstracts call sound playback; established and connecting sounds may throw IOException.
 */
package app.sound

import java.io.IOException

interface CallSounds {
    @Throws(IOException::class)
    fun playEstablished()
    fun playReconnect()
    fun playEndCall()
    fun playDialing()
    @Throws(IOException::class)
    fun playConnecting()
    fun playRingtone()
    fun stop()
    fun release()
}
