/*
 * Plays one buffer of 16-bit mono PCM at 16 kHz through a streaming AudioTrack, writing every
 * sample before starting and reporting start, progress and stop through caller callbacks. Each
 * play, and each switch between voice-call and music streams, builds a fresh track, and a switch
 * restores the old position by seeking. Position events arrive on a private looper thread, and the
 * end marker schedules a stop. basePosition offsets the reported position after seeks.
 */
package app.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import app.util.DelayedTasks
import com.taldanex.apigen.enums.AudioDeviceResult
import timber.log.Timber

class AudioPlayer {

    private var mode = PlaybackMode.Normal
    private var audioTrack: AudioTrack? = null

    /**
     * Set in play before createTrack, which sizes the buffer from it.
     */
    private lateinit var samples: Array<Short>
    // Offset added to the track's head position after seeking
    private var basePosition = 0

    val currentPosition get() = audioTrack!!.playbackHeadPosition + basePosition

    private var stoppedCallback: (AudioDeviceResult) -> Unit = { }
    private var progressCallback: (Float) -> Unit = { }

    fun play(data: Array<Short>, started: (AudioDeviceResult) -> Unit, progress: (Float) -> Unit, stopped: (AudioDeviceResult) -> Unit) {
        // Empty input returns without calling any callback.
        if (data.isEmpty()) return

        // Fires the previous caller's stopped callback with Ok if a track was active.
        stop(AudioDeviceResult.Ok)

        basePosition = 0
        this.samples = data
        stoppedCallback = stopped
        progressCallback = progress
        audioTrack = when (mode) {
            PlaybackMode.Ear -> createTrack(AudioManager.STREAM_VOICE_CALL)
            PlaybackMode.Normal -> createTrack(AudioManager.STREAM_MUSIC)
        }

        try {
            prepareTrack()
            audioTrack!!.play()
        } catch (ex: IllegalStateException) {
            started(AudioDeviceResult.GeneralError)
            return
        }
        started(AudioDeviceResult.Ok)
    }

    private fun createTrack(stream: Int): AudioTrack {
        // Two bytes per sample, e.g. 16000 samples need 32000 bytes.
        val bufferSize = samples.size * 2
        return AudioTrack(
            stream,
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize,
            AudioTrack.MODE_STREAM
        )
    }

    private fun prepareTrack() {
        audioTrack!!.write(samples.toShortArray(), 0, samples.size)
        audioTrack!!.setPlaybackRate(16000)
        // 500 frames at 16000 Hz is about 31 ms; the 50 ms check below thins these.
        audioTrack!!.setPositionNotificationPeriod(500)
        audioTrack!!.setNotificationMarkerPosition(samples.size)
        audioTrack!!.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
            private var lastNotifiedAt = System.currentTimeMillis()

            override fun onMarkerReached(track: AudioTrack?) {
                // Stop playback from a posted task instead of inside the listener
                DelayedTasks.post { stop(AudioDeviceResult.Ok) }
            }

            override fun onPeriodicNotification(track: AudioTrack?) {
                if (track == null) return
                if (track.state != AudioTrack.STATE_INITIALIZED) return
                if (System.currentTimeMillis() - lastNotifiedAt < 50) return
                try {
                    // A 0 to 1 fraction, e.g. 4000 of 16000 gives 0.25, whereas seekTo takes 0 to
                    // 100.
                    progressCallback(currentPosition.toFloat() / samples.size)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
                lastNotifiedAt = System.currentTimeMillis()
            }
        }, workerThread.handler)
    }

    private fun restartAt(stream: Int) {
        if (audioTrack == null) return
        // Blanked so the stop below notifies no one, then restored because stop resets them.
        val onProgress = progressCallback
        val onStopped = stoppedCallback
        val position = currentPosition
        progressCallback = { }
        stoppedCallback = { }
        stop(AudioDeviceResult.Ok)
        progressCallback = onProgress
        stoppedCallback = onStopped
        audioTrack = createTrack(stream)
        basePosition = 0
        prepareTrack()
        audioTrack!!.play()
        // For example, position 8000 of 16000 samples becomes 50 percent.
        seekTo((position * 100).toFloat() / samples.size)
    }

    fun stop(result: AudioDeviceResult) {
        // Only an initialized track fires the stopped callback; release and callback reset happen
        // either way.
        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
            audioTrack?.stop()
            stoppedCallback(result)
        }
        audioTrack?.release()
        audioTrack = null
        stoppedCallback = {}
        progressCallback = {}
    }

    fun stopIfPlaying() {
        if (audioTrack?.state != AudioTrack.STATE_INITIALIZED) return

        stop(AudioDeviceResult.Ok)
    }

    fun seekTo(percent: Float) {
        if (audioTrack == null) return
        val initialPlaybackState = audioTrack?.playState
        if (initialPlaybackState != AudioTrack.PLAYSTATE_PAUSED) {
            // Pause while moving the head, unless already paused
            audioTrack?.pause()
        }
        val desiredPosition = percent.percentOfLength(samples.size).toInt()
        val positionShift = desiredPosition - currentPosition
        // With currentPosition 4000 and desiredPosition 8000, basePosition grows by 4000 and a
        // marker at 16000 moves to 12000.
        basePosition += positionShift
        audioTrack!!.setNotificationMarkerPosition(audioTrack!!.notificationMarkerPosition - positionShift)
        audioTrack?.setPlaybackHeadPosition(desiredPosition)
        if (initialPlaybackState != AudioTrack.PLAYSTATE_PAUSED) {
            audioTrack?.play()
        }
    }

    fun setMode(mode: PlaybackMode) {
        // With no track, restartAt returns and the mode applies from the next play.
        if (this.mode == mode) return
        this.mode = mode
        when (mode) {
            PlaybackMode.Ear -> restartAt(AudioManager.STREAM_VOICE_CALL)
            PlaybackMode.Normal -> restartAt(AudioManager.STREAM_MUSIC)
        }
    }

    fun pause(cb: (AudioDeviceResult) -> Unit) {
        if (audioTrack?.state != AudioTrack.STATE_INITIALIZED) {
            // Returns NotStarted when no initialized track exists.
            return cb(AudioDeviceResult.NotStarted)
        }
        audioTrack?.pause()
        cb(AudioDeviceResult.Ok)
    }

    fun resume(cb: (AudioDeviceResult) -> Unit) {
        if (audioTrack?.state != AudioTrack.STATE_INITIALIZED) {
            return cb(AudioDeviceResult.NotPaused)
        }
        audioTrack?.play()
        cb(AudioDeviceResult.Ok)
    }

    private val workerThread = LooperThread().apply {
        start()
    }

    enum class PlaybackMode {
        Ear,
        Normal
    }

    class LooperThread : Thread() {

        var handler: Handler? = null

        override fun run() {
            // Must precede Handler(), which binds to this thread's looper.
            Looper.prepare()

            handler = Handler()

            Looper.loop()
        }
    }
}
