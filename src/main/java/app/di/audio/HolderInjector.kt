/*
 * Turns audio-device callbacks and Rx events into updates of a VoiceMessage's playback state,
 * progress and time label. Small adapter classes pass results or progress values on to the device
 * manager's callback interfaces, and the logger consumers send Rx errors to Timber. The inner
 * classes share the enclosing instance's state (progress, dateTimeUtils, stopTimer and its update
 * methods). The tick handler copies the shared progress into the message. The stop handler
 * disposes the progress subscription, writes the final values and schedules a one-shot reset that
 * StopTimerConsumer carries out.
 */
package app.di.audio

import app.messages.webpage.VoiceMessage
import com.taldanex.apigen.enums.AudioDeviceResult
import com.taldanex.apigen.iface.AudioDeviceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class HolderInjector {

    /**
     * Wraps the device manager's playStarted callback as a Kotlin function, so it can be passed
     * where an (AudioDeviceResult) -> Unit is expected.
     */
    class StartedCallbackAdapter(private val started: AudioDeviceManager.playStarted) :
        (AudioDeviceResult) -> Unit {

        override fun invoke(result: AudioDeviceResult) = started.invoke(result)

    }

    /**
     * Logs any Rx stream error through Timber, and serves as the stop timer's error consumer.
     */
    class ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }

    class ErrorLoggerExtra : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }

    class ErrorLoggerAlt : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }

    class ProgressCallbackAdapter(private val changed: AudioDeviceManager.progressChanged) :
        (Float) -> Unit {

        override fun invoke(value: Float) = changed.invoke(value)

    }

    class NoOpRecordConsumer : (VoiceMessage) -> Unit {

        override fun invoke(message: VoiceMessage) {
            // Intentionally empty
        }
    }

    class StoppedCallbackAdapter(private val stopped: AudioDeviceManager.playStoped) :
        (AudioDeviceResult) -> Unit {

        override fun invoke(result: AudioDeviceResult) = stopped.invoke(result)

    }

    inner class PlaybackStateListener(private val voiceMessage: VoiceMessage) :
        AbstractResultCallback() {

        /**
         * The emitted value is cast to Boolean, so a non-Boolean event throws ClassCastException.
         */
        override fun onNext(o: Any) = setPlaying(o as Boolean)

        private fun setPlaying(isPlaying: Boolean) {
            voiceMessage.state = VoiceMessage.PlaybackState.IS_PLAYING
            updateProgress(voiceMessage)
        }
    }

    inner class TimerTickHandler(private val voiceMessage: VoiceMessage) : Consumer<Long> {

        override fun accept(l: Long) {
            voiceMessage.progress = progress.toDouble()
            // Elapsed time is the duration scaled by the progress fraction: for example, a
            // duration of 20000 at progress 0.25 gives 5000.
            voiceMessage.progressTime = (voiceMessage.duration * voiceMessage.progress).toLong()
            voiceMessage.setProgressTimeText(dateTimeUtils.formatTime(voiceMessage.progressTime))
            updateMessage(voiceMessage)
        }

    }

    inner class PlayStopHandler(private val listener: StickerPanel.StickerPanelListener, private val voiceMessage: VoiceMessage) : AudioDeviceManager.playStoped {

        override fun invoke(result: AudioDeviceResult?) {
            // The progress subscription is disposed before the result is examined, whatever that
            // result is.
            progressSubscription?.takeIf { it != null }?.let { it.dispose() }
            when (result) {
                AudioDeviceResult.Ok -> processSuccess(listener)
                // Every result other than Ok resets the queue.
                AudioDeviceResult.Busy, AudioDeviceResult.Interrupted -> resetQueue()
                else -> resetQueue()
            }
        }

        private fun processSuccess(listener: StickerPanel.StickerPanelListener) {
            setPlaying(false)
            listener.onStateChanged(false)
            voiceMessage.progress = progress.toDouble()
            voiceMessage.progressTime = (voiceMessage.duration * voiceMessage.progress).toLong()
            voiceMessage.setProgressTimeText(dateTimeUtils.formatTime(voiceMessage.progressTime))
            updateMessage(voiceMessage)
            progressCallback(voiceMessage)
            stopTimer?.takeIf { it != null }?.let { it.dispose() }
            // Emits once, 100 ms after subscription, on the main thread and then hands off to
            // StopTimerConsumer. Any earlier pending timer is disposed first, so only one reset is
            // pending at a time.
            stopTimer = Observable.interval(100, 100, TimeUnit.MILLISECONDS).take(1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(StopTimerConsumer(voiceMessage, this@HolderInjector), ErrorLogger())
            // Only playback that passed 95% moves on to the next item: progress 0.97 calls
            // playNext, while 0.5 does not.
            if (progress > 0.95) {
                playNext(listener)
            }
        }

    }

    class StopTimerConsumer(private val voiceMessage: VoiceMessage, private val holderService: HolderInjector) : Consumer<Long> {

        override fun accept(l: Long) {
            voiceMessage.progress = 0.0
            voiceMessage.progressTime = (voiceMessage.duration * voiceMessage.progress).toLong()
            // Progress was just set to 0.0, so the label shows the full duration rather than zero.
            voiceMessage.setProgressTimeText(holderService.dateTimeUtils.formatTime((if (voiceMessage.progress == 1.0) 0 else voiceMessage.duration).toLong()))
            holderService.updateMessage(voiceMessage)
        }

    }

}
