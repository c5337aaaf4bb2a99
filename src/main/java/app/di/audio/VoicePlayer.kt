/*
 * Plays voice messages from a chat list and implements StickerPanel. A tap through showStickers
 * checks the message's PlaybackState and then pauses, resumes or starts fresh. A fresh start
 * decodes the file to PCM on an io thread and hands it to AudioPlayer on the main thread. On
 * success it queues the earlier voice messages in the list, so each successful stop plays the next
 * one. The playing flag, last progress, message snapshot and queue are shared between player
 * callbacks and Rx work on the main and io threads, and each change is copied to the stored
 * message and passed to progressCallback.
 */
package app.di.audio

import android.media.AudioManager
import app.audio.AudioPlayer
import app.audio.AudioPlayer.PlaybackMode
import app.container.AccountApi
import app.di.audio.StickerPanel.StickerPanelListener
import app.chat.model.MessageContentType
import app.messages.webpage.Message
import app.messages.webpage.VoiceMessage
import app.messages.webpage.VoiceMessage.PlaybackState
import app.core.util.time.DateTimeUtils
import com.taldanex.apigen.enums.AudioDeviceResult
import com.taldanex.apigen.iface.AudioDeviceManager
import com.taldanex.apigen.utils.AudioUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class VoicePlayer : StickerPanel {

    /**
     * These lateinit collaborators must be set before any playback method runs, or the access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gateway: AccountApi
    lateinit var audioManager: AudioManager
    lateinit var player: AudioPlayer
    lateinit var dateTimeUtils: DateTimeUtils

    /**
     * Set true by a successful start or resume and false by a successful pause or a failed stop;
     * it gates the volume keys, seeking and the stop call in reset.
     */
    private var playing = false
    /**
     * Last value from the player's progress listener; pauseCurrent saves it as the message's
     * fraction of its duration.
     */
    private var progress = 0f

    /**
     * Snapshot of the chat list that setMessages replaces; id lookups and queue building both read
     * it.
     */
    private var messages: MutableList<Message> = mutableListOf()
    /**
     * Voice messages waiting to play after the current one, as pairs of list index and message;
     * filled on an io thread and drained from the head on each successful stop.
     */
    private val playingQueue = LinkedBlockingDeque<Pair<Int, VoiceMessage>>()
    /**
     * The 50 ms ticker for the current message; it is disposed on pause, on stop and before a new
     * ticker starts.
     */
    private var progressSubscription: Disposable? = null
    /**
     * Delayed final reset after a failed stop; a newer stop disposes the older timer first.
     */
    private var stopTimer: Disposable? = null
    /**
     * Holds decode and queue-building work so stopAndClear can cancel it; addSubscription
     * recreates it once it has been disposed.
     */
    private var disposables = CompositeDisposable()

    /**
     * Receives each message whose state or time changed; it does nothing until
     * setOnStickerSelected replaces it.
     */
    private var progressCallback: (VoiceMessage) -> Unit = {}

    /**
     * While playing, lowers the music stream volume one step and shows the system volume UI;
     * otherwise it only returns false.
     */
    override fun isReady(): Boolean {
        if (playing) {
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI
            )
        }
        return playing
    }

    /**
     * true selects Ear mode with speakerphone off and false selects Normal with speakerphone on;
     * the speakerphone flag is read again when the next playback starts.
     */
    override fun setEnabled(value: Boolean) {
        player.setMode(if (value) PlaybackMode.Ear else PlaybackMode.Normal)
        audioManager.isSpeakerphoneOn = !value
    }

    /**
     * The queue is emptied before the player is stopped, so if the player reports the stop as Ok,
     * the stop handler finds nothing to play next and hides the panel; afterwards every voice
     * message is reset to stopped at 00:00.
     */
    override fun reset() {
        stopAndClear()
        if (playing) {
            player.stopIfPlaying()
        }
        resetVoiceMessages()
    }

    /**
     * Like isReady, but raises the music stream volume one step while playing.
     */
    override fun isVisible(): Boolean {
        if (playing) {
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_SHOW_UI
            )
        }

        return playing
    }

    override fun isExpanded(): Boolean = playing

    override fun showStickers(
        m: Message?,
        listener: StickerPanelListener,
        pos: Int,
        messages: List<Message>
    ) {
        // The stored instance with the same id is preferred so that state changes land on the
        // tracked object; if none matches, m itself is used and must be non-null, and the snapshot
        // is replaced with messages.
        val message: VoiceMessage =
            this.messages.firstOrNull { it.messageId == m?.messageId } as VoiceMessage?
                ?: m!!.also {
                    setMessages(messages)
                } as VoiceMessage

        // A different size counts as a changed list and refreshes the snapshot; a list of the same
        // size with other content keeps the old snapshot.
        if (this.messages.size != messages.size) {
            setMessages(messages)
        }

        when (message.state) {
            PlaybackState.IS_PLAYING ->
                pauseCurrent(message, listener)

            PlaybackState.IS_PAUSED ->
                resumeCurrent(message, pos, listener)

            // markQueuedStopped must run before stopAndClear, because stopAndClear empties the
            // queue it walks; pending work is then cancelled and playback starts from this
            // message.
            PlaybackState.IS_STOPPED -> {
                markQueuedStopped()
                stopAndClear()
                startPlay(message, pos, listener)
            }
            else -> return
        }
    }

    /**
     * Seeks only when the stored message with id m is in IS_PLAYING and the playing flag is set;
     * progress goes to the player unchanged.
     */
    override fun animateScroll(progress: Float, m: Long) {
        val message: VoiceMessage? = messages.firstOrNull { it.messageId == m } as VoiceMessage?
        if (message != null) {
            if (message.state == PlaybackState.IS_PLAYING && playing) {
                player.seekTo(progress)
            }
        }
    }

    override fun setOnStickerSelected(callback: (VoiceMessage) -> Unit) {
        progressCallback = callback
    }

    /**
     * Starts a message the user chose; a successful start also builds the queue from pos through
     * PlayStartCallback.
     */
    private fun startPlay(message: VoiceMessage, pos: Int, listener: StickerPanelListener) {
        startPlay2(
            message.filePath,
            createPlayStartedListener(
                listener,
                PlayStartCallback(voicePlayer = this@VoicePlayer, message = message, pos = pos)
            ),
            createPlayStoppedListener(message, listener),
            createProgressListener()
        )
    }

    /**
     * The ticker stops whatever the result, and only Ok clears playing and records the paused
     * point: a duration of 10000 with progress 0.25 gives a progressTime of 2500, which is
     * formatted and synced to the stored copy.
     */
    private fun pauseCurrent(message: VoiceMessage, listener: StickerPanelListener) {
        player.pause { _playing ->
            progressSubscription?.dispose()
            when (_playing) {
                AudioDeviceResult.Ok -> {
                    playing = false
                    message.state = PlaybackState.IS_PAUSED
                    message.progress = progress
                    message.progressTime = (message.duration * message.progress).toLong()
                    message.progressTimeText =
                        dateTimeUtils.format(message.progressTime)

                    syncMessageState(message)
                    progressCallback(message)
                    listener.onStateChanged(playing)
                    listener.onHide()
                }
                else -> Timber.w("Something went wrong during pausing")
            }
        }
    }

    /**
     * Resume recomputes the time from the saved fraction, restarts the ticker and rebuilds the
     * queue from pos, replacing whatever it held.
     */
    private fun resumeCurrent(message: VoiceMessage, pos: Int, listener: StickerPanelListener) {
        player.resume { _playing ->
            when (_playing) {
                AudioDeviceResult.Ok -> {
                    playing = true
                    message.state = PlaybackState.IS_PLAYING
                    message.progressTime = (message.duration * message.progress).toLong()
                    message.progressTimeText =
                        dateTimeUtils.format(message.progressTime)
                    scheduleProgressUpdate(message)
                    addSubscription(createPlaySequence(pos))

                    listener.onStateChanged(playing)
                    listener.onShow()
                }
                else -> Timber.w("Something went wrong during resuming")
            }
        }
    }

    /**
     * Every 50 ms, adds 50 to progressTime and reformats the text on the computation scheduler,
     * then notifies on the main thread, so 2500 becomes 2550 after one tick; the time follows the
     * clock and is not read back from the player.
     */
    private fun scheduleProgressUpdate(message: VoiceMessage) {
        progressSubscription?.dispose()
        progressSubscription =
            Observable.interval(PROGRESS_CHANGE_PERIOD_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .doOnNext {
                    message.progressTime += PROGRESS_CHANGE_PERIOD_MS
                    message.progressTimeText =
                        dateTimeUtils.format(message.progressTime)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progressCallback(message)
                }, ErrorLoggerExtra)
    }

    /**
     * Queues the voice messages before pos, nearest first: with pos 3 and a list of voice, text,
     * voice, the queue becomes index 2 then index 0. This runs on an io thread, so the queue may
     * still be filling when playback starts.
     */
    private fun createPlaySequence(pos: Int): Disposable {
        return Flowable.create({ emitter: FlowableEmitter<Pair<Int, VoiceMessage>> ->
            playingQueue.clear()

            // Create play sequence
            messages.subList(0, pos)
                .asReversed()
                .forEach {
                    if (it.contentType == MessageContentType.Voice)
                        emitter.onNext(
                            messages.indexOf(it) to (it as VoiceMessage)
                        )

                }

            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { playingQueue.add(it) },
                ErrorLoggerAlt
            )
    }

    /**
     * Called after a successful stop: an empty queue hides the panel; otherwise the head entry
     * plays with PlaybackStateListener, which leaves the queue alone, so playback walks the
     * remaining entries in order.
     */
    private fun playNextInQueue(listener: StickerPanelListener) {
        val next = playingQueue.pollFirst()
        if (next == null) {
            listener.onHide()
            return
        }
        next.let {
            val message = it.second
            startPlay2(
                message.filePath,
                createPlayStartedListener(
                    listener,
                    PlaybackStateListener(message, this@VoicePlayer)
                ),
                createPlayStoppedListener(
                    message,
                    listener
                ),
                createProgressListener()
            )
        }
    }

    /**
     * Copies the references into the existing snapshot list, so later changes to the caller's list
     * are not seen here.
     */
    fun setMessages(messages: List<Message>) {
        this.messages.clear()
        this.messages.addAll(messages)
    }

    /**
     * Cancels queued decode and queue-building work and empties the queue; the ticker and
     * stopTimer are separate and stay as they are.
     */
    private fun stopAndClear() {
        disposeSubscription()
        playingQueue.clear()
    }

    /**
     * Sets every queued message that is not yet stopped to stopped and notifies, so rows left in
     * the queue stop showing as playing or paused.
     */
    private fun markQueuedStopped() {
        playingQueue.forEach {
            val message = it.second
            if (message.state != PlaybackState.IS_STOPPED) {
                message.state = PlaybackState.IS_STOPPED
                syncMessageState(message)
                progressCallback(message)
            }
        }
    }

    /**
     * Copies the state onto the snapshot instance with the same id, which rewrites it in place
     * when message is that instance; when no instance matches, nothing changes.
     */
    private fun syncMessageState(message: VoiceMessage) {
        val storedMessage = messages.firstOrNull { it.messageId == message.messageId } as VoiceMessage?
        storedMessage?.let {
            it.state = message.state
            it.progressTime = (message.duration * message.progress).toLong()
            it.progressTimeText =
                dateTimeUtils.format(message.progressTime)
        }
    }

    /**
     * Only the state fields of each voice message change; the player is not touched.
     */
    fun resetVoiceMessages() {
        messages.filter { message -> message.contentType == MessageContentType.Voice }
            .forEach {
                if (it is VoiceMessage) {
                    it.state = PlaybackState.IS_STOPPED
                    it.progress = 0f
                    it.progressTime = 0
                    it.progressTimeText = "00:00"
                }
            }
    }

    /**
     * Decodes the file at path to PCM on an io thread and starts the player on the main thread
     * with the three listeners; a decode failure is only logged, and then no listener fires. The
     * work is held in disposables, so a stopAndClear before it finishes cancels the start.
     */
    private fun startPlay2(
        path: String, started: AudioDeviceManager.playStarted,
        stopped: AudioDeviceManager.playStoped, progressChanged: AudioDeviceManager.progressChanged
    ) {
        val s = Single.fromCallable {
            AudioUtils.getPCM(gateway.filesManager.getFile(path)).toTypedArray()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                player.play(
                    it,
                    started::invoke,
                    progressChanged::invoke,
                    stopped::invoke
                )
            }, ErrorLogger)

        addSubscription(s)
    }

    private fun disposeSubscription() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it, so a new one is made after
     * stopAndClear before the add.
     */
    fun addSubscription(d: Disposable) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(d)
    }

    /**
     * Only records the reported value; the displayed time comes from the ticker.
     */
    private fun createProgressListener(): AudioDeviceManager.progressChanged {
        return AudioDeviceManager.progressChanged {
            progress = it
        }
    }

    private fun createPlayStoppedListener(
        message: VoiceMessage?,
        listener: StickerPanelListener
    ): AudioDeviceManager.playStoped {
        return PlayStopHandler(voicePlayer = this@VoicePlayer, listener = listener, message = message)
    }

    /**
     * Applies the current speakerphone flag to the device first. Ok sets playing and reports
     * success; the four listed failures go to onError with the result name; any other result only
     * clears playing.
     */
    private fun createPlayStartedListener(
        listener: StickerPanelListener,
        callback: ResultCallback<Boolean>?
        ): AudioDeviceManager.playStarted {
        return AudioDeviceManager.playStarted {
            gateway.audioDeviceManager.setPlayLoudSpeaker(audioManager.isSpeakerphoneOn, SpeakerLogger)

            when (it) {
                AudioDeviceResult.Ok -> {
                    playing = true
                    listener.onShow()
                    listener.onStateChanged(playing)
                    callback?.onSuccess(true)
                }
                AudioDeviceResult.Busy,
                AudioDeviceResult.Interrupted,
                AudioDeviceResult.GeneralError,
                AudioDeviceResult.NotStarted ->
                    callback?.onError(Exception(it.name))
                else -> { playing = false }
            }
        }
    }

    companion object {
        /**
         * Tick period for scheduleProgressUpdate and also the step added to progressTime on each
         * tick.
         */
        private const val PROGRESS_CHANGE_PERIOD_MS = 50L
        /**
         * These consumers only log, so a failing stream is logged instead of reaching RxJava's
         * global error handler.
         */
        private object ErrorLogger : Consumer<Throwable> {
            override fun accept(e: Throwable) = Timber.e(e)
        }

        private object ErrorLoggerAlt : Consumer<Throwable> {
            override fun accept(e: Throwable) = Timber.e(e)
        }

        private object ErrorLoggerExtra : Consumer<Throwable> {
            override fun accept(e: Throwable) = Timber.e(e)
        }

        /**
         * Logs the flag reported after setPlayLoudSpeaker.
         */
        private object SpeakerLogger : AudioDeviceManager.speakerSet {
            override fun invoke(value: Boolean) {
                Timber.d("$value")
            }
        }
    }

    /**
     * Success path for a message the user started: zeroes the shared progress, marks the message
     * playing, starts the ticker and queues the earlier voice messages from pos.
     */
    private class PlayStartCallback(
        private val voicePlayer: VoicePlayer,
        private val message: VoiceMessage,
        private val pos: Int
    ) : AbstractResultCallback<Boolean>() {
        override fun onSuccess(result: Boolean) {
            voicePlayer.progress = 0f
            message.state = PlaybackState.IS_PLAYING
            message.progressTime = (message.duration * message.progress).toLong()
            message.progressTimeText =
                voicePlayer.dateTimeUtils.format(message.progressTime)
            voicePlayer.scheduleProgressUpdate(message)
            voicePlayer.addSubscription(voicePlayer.createPlaySequence(pos))
        }
    }

    /**
     * Success path for a queued message: like PlayStartCallback, but it syncs and notifies at once
     * and does not rebuild the queue, so the chain keeps draining.
     */
    private class PlaybackStateListener(
        private val message: VoiceMessage,
        private val voicePlayer: VoicePlayer
    ) : AbstractResultCallback<Boolean>() {
        override fun onSuccess(result: Boolean) {
            voicePlayer.progress = 0f
            message.state = PlaybackState.IS_PLAYING
            voicePlayer.syncMessageState(message)
            voicePlayer.progressCallback(message)
            voicePlayer.scheduleProgressUpdate(message)
        }
    }

    /**
     * Ok from the player counts as a normal end and moves to the next queued message; any other
     * result, null included, stops the chain.
     */
    private class PlayStopHandler(
        private val message: VoiceMessage?,
        private val listener: StickerPanelListener,
        private val voicePlayer: VoicePlayer,
    ) : AudioDeviceManager.playStoped {
        override fun invoke(result: AudioDeviceResult?) {
            voicePlayer.progressSubscription?.dispose()
            when (result != AudioDeviceResult.Ok) {
                false -> {
                    voicePlayer.playNextInQueue(listener)
                }
                // Stops everything and resets the message at once without notifying, then repeats
                // the reset after 500 ms on the main thread through StopTimerConsumer, which also
                // syncs and notifies.
                true -> {
                    voicePlayer.stopAndClear()
                    voicePlayer.playing = false
                    listener.onStateChanged(voicePlayer.playing)
                    listener.onHide()
                    message?.state = PlaybackState.IS_STOPPED
                    message?.progress = 0f
                    message?.progressTime = 0
                    message?.progressTimeText = "00:00"
                    message?.let {
                        // Disposing the previous timer keeps only the latest stop's delayed reset.
                        voicePlayer.stopTimer?.dispose()
                        voicePlayer.stopTimer = Observable.just(8L)
                            .observeOn(Schedulers.computation())
                            .delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(
                                StopTimerConsumer(
                                    message = it,
                                    voicePlayer = voicePlayer
                                ),
                                ErrorLogger
                            )
                    }
                }
                null -> {}
            }
        }
    }

    /**
     * Ignores the emitted value, resets the message, passes it to the stored copy and the
     * callback, and then disposes its own timer.
     */
    private class StopTimerConsumer(
        private val message: VoiceMessage,
        private val voicePlayer: VoicePlayer
    ) : Consumer<Long> {
        override fun accept(t: Long?) {
            message.state = PlaybackState.IS_STOPPED
            message.progress = 0f
            message.progressTime = 0
            message.progressTimeText = "00:00"

            voicePlayer.syncMessageState(message)
            voicePlayer.progressCallback(message)
            voicePlayer.stopTimer?.dispose()
        }
    }
}
