package app.sound

import android.media.AudioManager

/** Routes the app's sound: the audio mode of the current profile and the speakerphone. */
class SoundRouter(private val audioManager: AudioManager) {

    enum class Mode { AUDIO, VOIP }

    fun setMode(mode: Mode) {
        audioManager.mode = if (mode == Mode.VOIP) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
    }

    var isSpeakerphoneOn: Boolean
        get() = audioManager.isSpeakerphoneOn
        set(value) {
            audioManager.isSpeakerphoneOn = value
        }
}
