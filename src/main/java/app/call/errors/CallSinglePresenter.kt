/*
 * Connects a single-call screen to the call service, the contact and chat repositories, the secure
 * container and the Android audio manager. Shared call state lives in the injected CallStore:
 * onCallStateChange2 writes the chat id (into startTime), the state and the direction on each
 * signal event, and the volume, avatar, hang-up, speaker and mute methods later read it. The
 * Single and Completable methods use fromCallable or fromAction, so their work runs only when a
 * caller subscribes. Ending a call depends on the container state: a closed container only rejects
 * a stored push action, and an opened one hangs up through the call service.
 */
package app.call.errors

import android.graphics.Bitmap
import android.media.AudioManager
import app.base.BaseInteractor
import app.call.group.member.Ticker
import app.call.model.ActionType
import app.call.model.CallAction
import app.call.model.CallSingleState
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.container.ContainerState
import app.container.state.ContainerApi
import app.container.state.OpenResultCallbacks
import app.core.call.CallStore
import app.core.contact.CoreContact
import app.signal.call.CallSingleType as CallDirectionType
import app.signal.call.CallSingleStateTypesData as CallStateType
import app.signal.call.SignalCallService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class CallSinglePresenter : BaseInteractor(), CallSingleView {

    /**
     * Holds the mutable per-call state that every method here shares; like the other lateinit
     * fields it is set by injection and throws if read before that.
     */
    @Inject
    lateinit var callSingleEntity: CallStore

    @Inject
    lateinit var callsRepository: SignalCallService

    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var containerRepository: ContainerApi

    @Inject
    lateinit var audioManager: AudioManager

    /**
     * Raises the ring stream while the call is not yet established and the voice-call stream once
     * it is, showing the system volume UI; any other state does nothing. For example, stateType
     * Ringing adjusts STREAM_RING, and Established adjusts STREAM_VOICE_CALL.
     */
    override fun onVolumeUpClick2() = Completable.fromCallable {
        val direction = AudioManager.ADJUST_RAISE
        val flags = AudioManager.FLAG_SHOW_UI
        when (callSingleEntity.stateType) {
            CallStateType.NoConnection,
            CallStateType.Connecting,
            CallStateType.Ringing,
            CallStateType.ViaPush,
            CallStateType.ConnectingUnknown,
            CallStateType.FetchingUnknown,
            CallStateType.IncomingCall,
            CallStateType.ConnectingToCall,
            CallStateType.Establishing -> audioManager.adjustStreamVolume(AudioManager.STREAM_RING, direction, flags)

            CallStateType.Established -> audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, direction, flags)
            else -> {}
        }
    }

    /**
     * Maps each item of the incoming-call stream to a CallSingleState, resolving the display name
     * and unknown flag through findCoreContact on that item's chat id.
     */
    override fun onCallEnded2() = callsRepository.getIncomingCallStream().map { call ->
        val contact = call.chatId.findCoreContact()

        CallSingleState(
            call.direction,
            contact.unknown,
            contact.displayName,
            call.stateType,
            call.error
        )
    }

    /**
     * Loads the small chat avatar for the id held in startTime, so it reflects the current call
     * only after onCallStateChange2 has stored a chat id.
     */
    override fun getAvatar2(): Single<Bitmap> = Single.fromCallable {
        chatProfileRepository.getChatSmallAvatar(callSingleEntity.startTime).photo
    }

    // Prefers the first chat member that is not an unknown contact, else the first member
    fun Long.findCoreContact(): CoreContact {
        // Chat id 0 skips the member lookup and asks the contact repository for id 0 directly.
        if (this == 0L) return contactProfileRepository.getContactInfo(0L)

        val users = chatProfileRepository.getChatMembers(this)
        // getContactInfo runs once per member until a known one is found, then again for the
        // chosen id; with members [a, b] where a is unknown, b's contact is returned.
        val firstNotUnknown = users.firstOrNull { !contactProfileRepository.getContactInfo(it).unknown }
        return contactProfileRepository.getContactInfo(firstNotUnknown ?: users[0])
    }

    /**
     * Acts only when executeProcessPushData2 has stored an action of type INCOMING_PUSH, rejecting
     * that push call with the action's ids and host; otherwise it returns with no effect.
     */
    fun processIncomingPush() {
        val action = callSingleEntity.callAction ?: return
        if (action.action != ActionType.INCOMING_PUSH) return

        callsRepository.rejectPushCall(
            action.callId,
            action.callerDevId,
            action.callerDevId,
            action.callEndHost
        )
    }

    override fun rejectCall() {
        callsRepository.startOutgoingCall(callSingleEntity.startTime)
    }

    /**
     * Updates the CallStore before mapping each signal state, so later commands and volume keys
     * act on the call just reported.
     */
    override fun onCallStateChange2() = callsRepository.getSignalCallStateStream()
        .doOnNext { call ->

            if (call.chatId > 0) {
                callSingleEntity.startTime = call.chatId
                callSingleEntity.setChatName(call.chatId.findCoreContact().displayName)
            }

            callSingleEntity.stateType = call.stateType
            callSingleEntity.direction = call.direction

            // In any of these ended or failed states the speakerphone is switched off; every other
            // state leaves it as it was.
            if (
                call.stateType == CallStateType.CallEnded ||
                call.stateType == CallStateType.CallEndedViaPush ||
                call.stateType == CallStateType.Rejected ||
                call.stateType == CallStateType.Busy ||
                call.stateType == CallStateType.NoAnswer ||
                call.stateType == CallStateType.RingingFailed ||
                call.stateType == CallStateType.ConnectingFailed ||
                call.stateType == CallStateType.ConnectingToCallFailed ||
                call.stateType == CallStateType.ConnectingUnknownFailed ||
                call.stateType == CallStateType.EstablishingAudioFailed ||
                call.stateType == CallStateType.EstablishingEncryptionFailed
            ) {
                audioManager.isSpeakerphoneOn = false
            }
        }
        .map { call ->
            val contact = call.chatId.findCoreContact()

            CallSingleState(
                call.direction,
                contact.unknown,
                contact.displayName,
                call.stateType,
                call.error
            )
        }

    override fun addTickListener(tickListener: Ticker.TickListener) {
        callsRepository.addTickListener(tickListener)
    }

    override fun openContainer(
        pinOrPassword: String,
        okEvent: () -> Unit,
        wrongPasswordEvent: () -> Unit,
        errorEvent: () -> Unit
    ) {
        Timber.d("!!!! openContainer")

        // Chooses the unlock route from the current container state: the password and PIN routes
        // pass pinOrPassword, and the auto route ignores it. okEvent and wrongPasswordEvent fill
        // the first and fourth OpenResultCallbacks slots, and errorEvent fills the other four. If
        // the container is already open or absent, only an error is logged and no callback is
        // called.
        when (containerRepository.getContainerState()) {
            ContainerState.CLOSED_BY_PASS ->
                containerRepository.openWithPassword(
                    pinOrPassword,
                    OpenResultCallbacks(okEvent, errorEvent, errorEvent, wrongPasswordEvent, errorEvent, errorEvent)
                )
            ContainerState.CLOSED_BY_PIN ->
                containerRepository.openWithPin(
                    pinOrPassword,
                    OpenResultCallbacks(okEvent, errorEvent, errorEvent, wrongPasswordEvent, errorEvent, errorEvent)
                )
            ContainerState.CLOSED_BY_AUTO ->
                containerRepository.openWithAuto(
                    OpenResultCallbacks(okEvent, errorEvent, errorEvent, wrongPasswordEvent, errorEvent, errorEvent)
                )
            ContainerState.OPENED -> Timber.e(IllegalStateException("try openContainer on opened container"))
            else -> Timber.e(IllegalStateException("try openContainer on no created container"))
        }
    }

    override fun removeTickListener(tickListener: Ticker.TickListener) {
        callsRepository.removeTickListener(tickListener)
    }

    /**
     * Reads the container state at subscription time, not when this method is called.
     */
    override fun getContainerState2() = Single.fromCallable {
        containerRepository.getContainerState()
    }

    override fun stopRinging() {
        callsRepository.acceptCall(callSingleEntity.startTime)
    }

    /**
     * Stores the action for a later processIncomingPush; without this step, ending a call with a
     * closed container does nothing.
     */
    override fun executeProcessPushData2(callAction: CallAction) = Completable.fromAction {
        callSingleEntity.callAction = callAction
    }

    override fun executeEndCall2() = Completable.fromCallable {
        // A closed container (password, PIN or auto) routes to processIncomingPush, an opened one
        // routes to hangUp, and any other state only logs.
        when (containerRepository.getContainerState()) {
            ContainerState.CLOSED_BY_PASS,
            ContainerState.CLOSED_BY_PIN,
            ContainerState.CLOSED_BY_AUTO -> processIncomingPush()

            ContainerState.OPENED -> hangUp()
            else -> Timber.d("Can't end call without container")
        }
    }

    /**
     * Flips callSingleEntity.isActive, sends the new value to the call service for the stored chat
     * id and to the audio manager, and then emits it; starting from false, one subscription turns
     * the speaker on and emits true.
     */
    override fun executeSpeakerOn2() = Single.fromCallable {
        val newVolume = !callSingleEntity.isActive
        callSingleEntity.isActive = newVolume
        callsRepository.setLoudspeaker(callSingleEntity.startTime, newVolume)
        audioManager.isSpeakerphoneOn = newVolume
        newVolume
    }

    /**
     * Flips callSingleEntity.isVideo, passes the new value to setMicrophoneMuted for the stored
     * chat id and emits it; two subscriptions in a row restore the starting value.
     */
    override fun executeMute2() = Single.fromCallable {
        val newVolume = !callSingleEntity.isVideo
        callSingleEntity.isVideo = newVolume
        callsRepository.setMicrophoneMuted(callSingleEntity.startTime, newVolume)
        newVolume
    }

    /**
     * Works like onVolumeUpClick2 but with ADJUST_LOWER: it adjusts the ring stream before
     * Established, the voice-call stream during it, and nothing in other states.
     */
    override fun onVolumeDownClick2() = Completable.fromCallable {
        val direction = AudioManager.ADJUST_LOWER
        val flags = AudioManager.FLAG_SHOW_UI
        when (callSingleEntity.stateType) {
            CallStateType.NoConnection,
            CallStateType.Connecting,
            CallStateType.Ringing,
            CallStateType.ViaPush,
            CallStateType.ConnectingUnknown,
            CallStateType.FetchingUnknown,
            CallStateType.IncomingCall,
            CallStateType.ConnectingToCall,
            CallStateType.Establishing -> audioManager.adjustStreamVolume(AudioManager.STREAM_RING, direction, flags)

            CallStateType.Established -> audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, direction, flags)
            else -> {}
        }
    }

    /**
     * Branches on the stored direction: an incoming call is rejected through the call service and
     * any other call is hung up. In both cases the speakerphone is then switched off.
     */
    fun hangUp() {
        if (callSingleEntity.direction == CallDirectionType.Incoming) {
            callsRepository.rejectCall(callSingleEntity.startTime)
        } else {
            callsRepository.hangupCall(callSingleEntity.startTime)
        }

        audioManager.isSpeakerphoneOn = false
    }
}
