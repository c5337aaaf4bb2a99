/*
 * Voice note built from a FileMessage, adding duration, level bytes, progress and a playback
 * state.
 */
package app.messages.webpage

class VoiceMessage(baseMessage: FileMessage,
                   val duration: Long,
                   val lengthText: String,
                   val levels: ByteArray,
                   playing: Boolean,
                   paused: Boolean,
                   var progress: Float,
                   var progressTime: Long = 0L,
                   var progressTimeText: String = "00:00"
) : FileMessage(baseMessage) {

    /**
     * Paused counts only while playing. For example, playing=true with paused=true gives
     * IS_PAUSED, and playing=false with paused=true gives IS_STOPPED.
     */
    var state = if (playing && paused) PlaybackState.IS_PAUSED
                else if(playing && !paused) PlaybackState.IS_PLAYING
                else PlaybackState.IS_STOPPED

    enum class PlaybackState {IS_PLAYING, IS_PAUSED, IS_STOPPED }

}
