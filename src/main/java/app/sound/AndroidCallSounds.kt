/*
 * Plays call-related sounds through one MediaPlayer kept in a single field. Each play method first
 * releases the current player. It then builds a new player set up for voice-call or ringtone
 * audio, with a listener that starts playback once preparation finishes, and calls prepareAsync.
 * Because of this, sounds never overlap and the most recent call wins. Dialing, connecting,
 * reconnect and ringtone loop until stop or the next play call, while established and end-call
 * play once.
 */
package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import java.io.IOException
import timber.log.Timber

class AndroidCallSounds(
    private val context: Context
) : CallSounds {
    /**
     * Null when nothing is playing or after setup failed; every access uses ?., so stop and
     * prepare do nothing in that case.
     */
    private var player: MediaPlayer? = null

    /**
     * stop must run first; otherwise the new player would overwrite the field without the old one
     * being released.
     */
    override fun playDialing() {
        stop()
        startDialing()
        prepareForPlayback()
    }

    override fun playRingtone() {
        stop()
        startRingtone()
        prepareAsync()
    }

    /**
     * An IOException from openFd propagates to the caller. By then the previous player has already
     * been released, so the field stays null.
     */
    @Throws(IOException::class)
    override fun playEstablished() {
        stop()
        startEstablished()
        prepareAsync()
    }

    @Throws(IOException::class)
    override fun playConnecting() {
        stop()
        startConnecting()
        prepareAsync()
    }

    override fun playReconnect() {
        stop()
        startReconnect()
        prepareAsync()
    }

    override fun playEndCall() {
        stop()
        startEndCall()
        prepareAsync()
    }

    override fun stop() {
        releasePlayer()
    }

    override fun release() {
        dispose()
    }

    /**
     * Asynchronous preparation returns at once; playback starts later in the OnPreparedListener
     * installed by each start method.
     */
    private fun prepareAsync() {
        player?.prepareAsync()
    }

    private fun prepareForPlayback() {
        prepareAsync()
    }

    @Throws(IOException::class)
    private fun startEstablished() {
        val localPlayer = MediaPlayer()
        // Playback starts only here, because a MediaPlayer cannot start before preparation
        // completes.
        localPlayer.setOnPreparedListener {
            localPlayer.start()
        }
        configureAudio(localPlayer,
            AudioAttributes.USAGE_VOICE_COMMUNICATION,
            AudioManager.STREAM_VOICE_CALL
        )
        localPlayer.isLooping = false
        // use closes the asset descriptor right after setDataSource; the offset and length pick
        // out this sound's byte range within the packed asset.
        context.assets.openFd("Sounds/established.mp3").use {
            localPlayer.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
        player = localPlayer
    }

    private fun startReconnect() {
        val localPlayer = MediaPlayer()
        localPlayer.setOnPreparedListener {
            localPlayer.start()
        }
        configureAudio(localPlayer,
            AudioAttributes.USAGE_VOICE_COMMUNICATION,
            AudioManager.STREAM_VOICE_CALL
        )
        localPlayer.isLooping = true
        context.assets.openFd("reconnect.mp3").use {
            localPlayer.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
        player = localPlayer
    }

    private fun startDialing() {
        val localPlayer = MediaPlayer()
        localPlayer.setOnPreparedListener {
            localPlayer.start()
        }
        configureAudio(localPlayer,
            AudioAttributes.USAGE_VOICE_COMMUNICATION,
            AudioManager.STREAM_VOICE_CALL
        )
        localPlayer.isLooping = true
        context.assets.openFd("Sounds/dialing.mp3").use {
            localPlayer.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
        player = localPlayer
    }

    @Throws(IOException::class)
    private fun startConnecting() {
        val localPlayer = MediaPlayer()
        localPlayer.setOnPreparedListener {
            localPlayer.start()
        }
        configureAudio(localPlayer,
            AudioAttributes.USAGE_VOICE_COMMUNICATION,
            AudioManager.STREAM_VOICE_CALL
        )
        localPlayer.isLooping = true
        context.assets.openFd("Sounds/connecting.mp3").use {
            localPlayer.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
        player = localPlayer
    }

    /**
     * Unlike the asset-based methods, any exception during setup here is only logged. The field
     * then stays null, and the following prepareAsync does nothing.
     */
    private fun startRingtone() {
        try {
            val localPlayer = MediaPlayer()
            localPlayer.setOnPreparedListener {
                localPlayer.start()
            }
            configureAudio(localPlayer,
                AudioAttributes.USAGE_NOTIFICATION_RINGTONE,
                AudioManager.STREAM_RING)
            localPlayer.isLooping = true
            localPlayer.setDataSource(
                context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            )
            player = localPlayer
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun startEndCall() {
        val localPlayer = MediaPlayer()
        localPlayer.setOnPreparedListener {
            localPlayer.start()
        }
        configureAudio(localPlayer,
            AudioAttributes.USAGE_VOICE_COMMUNICATION,
            AudioManager.STREAM_VOICE_CALL
        )
        localPlayer.isLooping = false
        context.assets.openFd("endcall.mp3").use {
            localPlayer.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
        player = localPlayer
    }

    /**
     * On Android O and later, the usage goes into AudioAttributes with speech content type; older
     * versions use the legacy stream type, e.g. STREAM_RING for the ringtone.
     */
    private fun configureAudio(md: MediaPlayer, usage: Int, stream: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            md.setAudioAttributes(AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build())
        } else {
            md.setAudioStreamType(stream)
        }
    }

    /**
     * stop is called before release, and clearing the field makes a repeated call harmless.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
    }

    private fun dispose() {
        releasePlayer()
    }
}
