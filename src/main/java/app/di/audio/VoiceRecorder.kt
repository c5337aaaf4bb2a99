/*
 * Records a voice message through the account's audio device manager and exposes it as an Rx
 * stream. download starts a recording into a file named from the chat id and the current time. Its
 * Completable completes when the device reports a successful start, and only then does the 100 ms
 * tick Observable take over. The recording's outcome arrives later through the stop callback,
 * which reports the filename or a cancellation to the listener. The gateway must be assigned
 * before any method is called.
 */
package app.di.audio

import app.container.AccountApi
import com.taldanex.apigen.enums.AudioDeviceResult
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VoiceRecorder : StickerDownloader {

    lateinit var gateway: AccountApi

    override fun start() = gateway.audioDeviceManager.stopRecord()

    override fun stop() = gateway.audioDeviceManager.cancelRecord()

    override fun download(onStopRecord: StickerDownloader.DownloadListener, chatId: Long): Observable<Long> =
        initVoiceRecord(onStopRecord, chatId).andThen(startVoiceTimer())

    private fun initVoiceRecord(voiceCallback: StickerDownloader.DownloadListener, chatId: Long): Completable = Completable.create { emitter ->
        val voiceFilename = String.format(Locale.getDefault(), "/.chats/%1d/voice_%2d.ogg", chatId, Date().time)
        gateway.audioDeviceManager.startRecord(
            voiceFilename,
            { onStartResult(it, emitter) },
            { onStopResult(it, emitter, voiceCallback, voiceFilename) },
            this::onCancelResult
        )
    }

    private fun onCancelResult(result: AudioDeviceResult) {
        Timber.d("cancel " + result.name)
    }

    private fun onStartResult(result: AudioDeviceResult, emitter: CompletableEmitter) {
        if (result == AudioDeviceResult.Ok) {
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("onStartResult = " + result.name))
        }
    }

    private fun onStopResult(result: AudioDeviceResult, emitter: CompletableEmitter, voiceCallback: StickerDownloader.DownloadListener, voiceFilename: String) {
        Timber.d("onStopResult = " + result.name)
        when (result) {
            AudioDeviceResult.Ok -> voiceCallback.onSuccess(voiceFilename)
            AudioDeviceResult.NotStarted -> voiceCallback.onCancel()
            else -> { emitter.onError(IllegalStateException("onStopResult = " + result.name)) }
        }
    }

    /**
     * Ticks begin 100 ms after subscription and count up from 0.
     */
    private fun startVoiceTimer(): Observable<Long> = Observable.interval(100, TimeUnit.MILLISECONDS)

}
