package app.audio

import android.content.Context
import android.media.AudioManager

/**
 * Routes the core's sound: the platform audio mode (plain audio or a voice call) and the speakerphone
 */
class SoundRouter(context: Context) {

    enum class Mode { AUDIO, VOIP }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun setMode(mode: Mode) {
        audioManager.mode = when (mode) {
            Mode.AUDIO -> AudioManager.MODE_NORMAL
            Mode.VOIP -> AudioManager.MODE_IN_COMMUNICATION
        }
    }

    var isSpeakerphoneOn: Boolean
        get() = audioManager.isSpeakerphoneOn
        set(value) {
            audioManager.isSpeakerphoneOn = value
        }
}
