/*
 * Supplies a new AudioPlayer from a static factory method.
 */
package app.di.audio

import app.audio.AudioPlayer

abstract class GatewayProvider {

    companion object {
        @JvmStatic
        fun create(): AudioPlayer {
            return AudioPlayer()
        }
    }

}
