/*
 * Wraps the signaling service's call state stream for the UI. For each state it plays tones and
 * starts or stops vibration, then maps the event to a CallSingleState carrying the peer's name.
 * The chat id of the latest state is kept in the shared CallStore as startTime. Accept, hang up,
 * reject and the avatar lookup all read it, so the state stream must emit before those calls act
 * on the right call. A proximity stream holds or releases the wake lock.
 */
package app.call.controller

import android.os.PowerManager
import app.call.group.member.Ticker
import app.call.model.ActionType
import app.call.model.CallAction
import app.call.model.CallSingleState
import app.chat.ChatProfileRepository
import app.chat.model.ProfilePhoto
import app.core.call.CallStore
import app.sensor.proximity.ProximitySource
import app.signal.call.CallSingleStateTypesData as CallStateType
import app.signal.call.SignalCall
import app.signal.call.SignalCallService
import app.sound.CallSounds
import app.vibration.VibratorControl
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class CallManager : CallFacade {

    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository

    @Inject
    lateinit var callsRepository: SignalCallService

    @Inject
    lateinit var callSingleEntity: CallStore

    @Inject
    lateinit var mediaPlayerManager: CallSounds

    @Inject
    lateinit var vibrator: VibratorControl

    @Inject
    lateinit var wakeLock: PowerManager.WakeLock

    @Inject
    lateinit var proximitySensor: ProximitySource

    override fun onCreate() {

    }

    /**
     * onCallState and the map step both run on the main thread because they come after observeOn;
     * subscribeOn only picks the thread that subscribes to the signaling stream.
     */
    override fun signalSingleCallState(): Observable<CallSingleState> =
        callsRepository.signalStartSingleCall().observeOn(AndroidSchedulers.mainThread())
                .doOnNext{ callState -> onCallState(callState) }
                .subscribeOn(Schedulers.single())
                .map({ callState ->
                    val unknownUser = callState.chatId == 0L
                    // Within this class startTime is written only here, so acceptCall, hangupCall,
                    // cancelCall and getUserAvatar use the chat id of the most recent emitted
                    // state.
                    callSingleEntity.startTime = callState.chatId
                    // A chat id of 0 gives unknownUser true and an empty name with no lookup; chat
                    // id 42 gives unknownUser false and the name from getChatName(42).
                    val userName = if (!unknownUser) chatProfileRepository.getChatName(callState.chatId) else ""
                    CallSingleState(callState.direction, unknownUser, userName, callState.stateType, callState.error)
                })

    /**
     * startTime is read when the Single is subscribed, not when it is built, so it picks up the
     * chat id of the latest state event.
     */
    override fun getUserAvatar(): Single<ProfilePhoto> =
        Single.fromCallable { chatProfileRepository.getChatSmallAvatar(callSingleEntity.startTime) }

    /**
     * Reading (0.0, 5.0) maps to true and holds the wake lock, while (5.0, 5.0) maps to false and
     * releases it; none of this happens without a subscriber.
     */
    override fun signalProximityEvent(): Observable<Boolean> =
        proximitySensor.registerProximityListener()
                .subscribeOn(Schedulers.single())
                .map(SensorComparator)
                .doOnNext{ turnOff -> if (turnOff) screenOff() else screenOn() }

    override fun addTickListener(tickListener: Ticker.TickListener) {
        callsRepository.addTickListener(tickListener)
    }

    override fun removeTickListener(tickListener: Ticker.TickListener) {
        callsRepository.removeTickListener(tickListener)
    }

    /**
     * Only undoes local effects: it neither stops sounds nor tells the service to end the call,
     * which hangupCall or cancelCall do.
     */
    override fun endCall() {
        screenOn()
        proximitySensor.setListening(false)
        stopVibration()
    }

    override fun cancelCall() {
        Timber.d("!!!! cancelCall %s", callSingleEntity.startTime)
        callsRepository.rejectCall(callSingleEntity.startTime)
        }

    override fun hangupCall() {
        Timber.d("!!!! hangupCall %s", callSingleEntity.startTime)
        callsRepository.hangupCall(callSingleEntity.startTime)
    }

    override fun acceptCall() {
        Timber.d("!!!! acceptCall %s", callSingleEntity.startTime)
        callsRepository.acceptCall(callSingleEntity.startTime)
    }

    /**
     * Does nothing when no action is stored or its type is not INCOMING_PUSH; the stored action is
     * not cleared afterwards.
     */
    override fun handleIncomingPush() {
        val callAction = callSingleEntity.callAction
        if (null != callAction && ActionType.INCOMING_PUSH == callAction.action)
            callsRepository.rejectPushCall(callAction.callId, callAction.callerDevId, callAction.callerDevId, callAction.callEndHost)
    }

    override fun receivePushCall(callId: String, secretKey: String, callerDevId: String, calleeDevId: String, callEndHost: String) {
        // Replaces any earlier stored action, so handleIncomingPush only ever sees the latest
        // pushed call.
        callSingleEntity.callAction = CallAction(ActionType.INCOMING_PUSH, callId, secretKey, callerDevId, calleeDevId, callEndHost)
    }

    /**
     * Branches are tried in order and the first match wins. Push states ring and vibrate only when
     * the previous state was NoConnection; ViaPush after Connecting, for example, plays nothing.
     */
    private fun onCallState(signalCall: SignalCall) {
        if (signalCall.stateType == CallStateType.WaitingForNetwork) {
            mediaPlayerManager.playConnecting()
        } else if (signalCall.stateType == CallStateType.ViaPush && signalCall.previousStateType == CallStateType.NoConnection ||
                signalCall.stateType == CallStateType.StartCallViaPush && signalCall.previousStateType == CallStateType.NoConnection) {
            mediaPlayerManager.playRingtone()
            startVibration()
        } else if (signalCall.stateType == CallStateType.IncomingCall) {
            mediaPlayerManager.playRingtone()
            startVibration()
        } else if (signalCall.stateType == CallStateType.Established) {
            stopVibration()
            stopPlaying()
            mediaPlayerManager.playEstablished()
        } else if (signalCall.stateType == CallStateType.Ringing) {
            stopPlaying()
            mediaPlayerManager.playDialing()
        } else if (signalCall.stateType == CallStateType.Reconnecting) {
            mediaPlayerManager.playReconnect()
        } else if (signalCall.stateType === CallStateType.CallEnded ||
                signalCall.stateType == CallStateType.NoAnswer ||
                signalCall.stateType === CallStateType.Busy ||
                signalCall.stateType === CallStateType.Rejected ||
                signalCall.stateType === CallStateType.ConnectingFailed ||
                signalCall.stateType === CallStateType.RingingFailed ||
                signalCall.stateType === CallStateType.ConnectingUnknownFailed ||
                signalCall.stateType === CallStateType.ConnectingToCallFailed ||
                signalCall.stateType === CallStateType.EstablishingEncryptionFailed ||
                signalCall.stateType === CallStateType.EstablishingAudioFailed ||
                signalCall.stateType === CallStateType.CallEndedViaPush) {
            // Every end or failure state also releases the wake lock, so the screen is not left
            // held after the call.
            screenOn()
            stopVibration()
            stopPlaying()
            mediaPlayerManager.playEndCall()
        } else if (signalCall.previousStateType == CallStateType.Reconnecting) {
            // Reached when Reconnecting gives way to a state no branch above handles, such as
            // Connecting, so the reconnect tone stops without another starting.
            stopPlaying()
        }
    }

    // Sensor value below its max range means something is near the sensor
    private object SensorComparator : Function<Pair<Float, Float>, Boolean> {
        override fun apply(pairFloat: Pair<Float, Float>): Boolean {
            return pairFloat.first < pairFloat.second
        }
    }

    private fun screenOff() {
        // The 10-minute timeout lets the lock lapse if screenOn is never called; the isHeld check
        // avoids a second acquire.
        if (!wakeLock.isHeld) wakeLock.acquire(10*60*1000L /*10 minutes*/)
    }

    private fun screenOn() {
        // release is only called while the lock is held, so repeated calls from endCall and the
        // end-state branch do nothing extra.
        if (wakeLock.isHeld)
            wakeLock.release()
    }

    private fun startVibration() {
        vibrator.vibratePattern(VIBRATE_PATTERN)
    }

    private fun stopVibration() {
        vibrator.cancelVibration()
    }

    private fun stopPlaying() {
        Timber.d("!!!! stopPlaying()")
        mediaPlayerManager.release()
        mediaPlayerManager.stop()
    }

    companion object {
        val VIBRATE_PATTERN = longArrayOf(2000, 1250)
    }
}
