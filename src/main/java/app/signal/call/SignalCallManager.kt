/*
 * Connects the gateway's calls manager to the app's reactive model of one-to-one voice calls.
 * Commands such as accept, reject, hang up, mute and loudspeaker go to the calls manager by chat
 * id. State changes come back through signalStartSingleCall, which maps each gateway event to a
 * SignalCall and drives a shared Ticker. Three subjects hold the app-side streams. The state
 * stream gets every mapped event plus synthetic ones from the push and outgoing-call methods,
 * while the other two get only one synthetic event each. Timer control and state updates run only
 * while the observable from signalStartSingleCall is subscribed.
 */
package app.signal.call

import app.base.BaseGatewayScope
import app.call.group.member.Ticker
import com.taldanex.apigen.enums.CallDirection
import com.taldanex.apigen.enums.CallError
import com.taldanex.apigen.enums.CallState2
import com.taldanex.apigen.enums.StartNewCallResult
import com.taldanex.apigen.iface.CallsManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SignalCallManager : SignalCallService, BaseGatewayScope() {

    /**
     * Only startOutgoingCall pushes to this subject, with its WaitingForNetwork event.
     */
    private val signalCallSubject = PublishSubject.create<SignalCall>()
    /**
     * Every event this class emits lands here, and as a BehaviorSubject it replays the latest one
     * to each new subscriber.
     */
    private val signalCallStateSubject = BehaviorSubject.create<SignalCall>()
    /**
     * Only notifyCallEndedViaPush pushes to this subject, with its CallEndedViaPush event.
     */
    private val incomingCallSubject = PublishSubject.create<SignalCall>()
    /**
     * Created on first use, so the ticker exists only once a timer method or a tick listener call
     * touches it.
     */
    private val callTimer by lazy { Ticker() }

    /**
     * Hands the push ids to the calls manager first, then announces StartCallViaPush on the state
     * stream; chatId is 0 because no chat id is passed in here.
     */
    override fun notifyCallPush(callId: String, callerCallId: String) {
        gateway
            .callsManager
            .notifyAboutCallPush2(callId, callerCallId)
        signalCallStateSubject.onNext(
            SignalCall(
                chatId = 0,
                previousStateType = CallSingleStateTypesData.NoConnection,
                direction = CallSingleType.Incoming,
                stateType = CallSingleStateTypesData.StartCallViaPush,
                error = CallErrorType.NoError
            )
        )
    }

    private fun mapCallDirection(direction: CallDirection): CallSingleType {
        // Any direction other than Incoming becomes Outgoing.
        return if (direction == CallDirection.Incoming) CallSingleType.Incoming else CallSingleType.Outgoing
    }

    override fun hangupCall(chatId: Long) {
        Timber.d("!!!! hangupCall()")
        gateway
            .callsManager
            .hangup(chatId)
    }

    private fun mapCallError(error: CallError): CallErrorType {
        // An exhaustive when used as an expression, so a new CallError constant stops compilation
        // until it is mapped here.
        return when (error) {
            CallError.NoError -> CallErrorType.NoError
            CallError.NetworkError -> CallErrorType.NetworkError
            CallError.UnknownError -> CallErrorType.UnknownError
        }
    }

    private fun mapCallStateType(state: CallState2): CallSingleStateTypesData {
        // Maps each constant by the same name; like mapCallError it must cover every CallState2
        // constant to compile.
        return when (state) {
            CallState2.NoConnection -> CallSingleStateTypesData.NoConnection
            CallState2.Connecting -> CallSingleStateTypesData.Connecting
            CallState2.Ringing -> CallSingleStateTypesData.Ringing
            CallState2.ViaPush -> CallSingleStateTypesData.ViaPush
            CallState2.ConnectingUnknown -> CallSingleStateTypesData.ConnectingUnknown
            CallState2.FetchingUnknown -> CallSingleStateTypesData.FetchingUnknown
            CallState2.IncomingCall -> CallSingleStateTypesData.IncomingCall
            CallState2.ConnectingToCall -> CallSingleStateTypesData.ConnectingToCall
            CallState2.Establishing -> CallSingleStateTypesData.Establishing
            CallState2.Established -> CallSingleStateTypesData.Established
            CallState2.Reconnecting -> CallSingleStateTypesData.Reconnecting
            CallState2.CallEnded -> CallSingleStateTypesData.CallEnded
            CallState2.NoAnswer -> CallSingleStateTypesData.NoAnswer
            CallState2.Busy -> CallSingleStateTypesData.Busy
            CallState2.Rejected -> CallSingleStateTypesData.Rejected
            CallState2.ConnectingFailed -> CallSingleStateTypesData.ConnectingFailed
            CallState2.RingingFailed -> CallSingleStateTypesData.RingingFailed
            CallState2.ConnectingUnknownFailed -> CallSingleStateTypesData.ConnectingUnknownFailed
            CallState2.ConnectingToCallFailed -> CallSingleStateTypesData.ConnectingToCallFailed
            CallState2.EstablishingEncryptionFailed -> CallSingleStateTypesData.EstablishingEncryptionFailed
            CallState2.EstablishingAudioFailed -> CallSingleStateTypesData.EstablishingAudioFailed
        }
    }

    override fun getSignalCallSubject(): Observable<SignalCall> {
        return signalCallSubject
    }

    /**
     * Runs every field of a gateway state event through the private mappers and keeps chatId
     * unchanged.
     */
    private fun mapCallState(changed: CallsManager.RX_stateVoiceChanged2): SignalCall {
        val chatId = changed.chatId
        val direction = changed.direction
        val callDirectionType = mapCallDirection(direction)
        val prevState = changed.prevState
        val previousStateType = mapCallStateType(prevState)
        val newState = changed.newState
        val stateType = mapCallStateType(newState)
        val error = changed.error
        val error1 = mapCallError(error)

        val result =
            SignalCall(
                chatId = chatId,
                direction = callDirectionType,
                previousStateType = previousStateType,
                stateType = stateType,
                error = error1
            )
        return result
    }

    override fun acceptCall(chatId: Long) {
        gateway.callsManager.acceptVoiceCall(chatId)
    }

    private fun pauseTimer() {
        // Called on Reconnecting; it calls stop rather than finish, and continueTimer later calls
        // start on the same instance.
        callTimer.stop()
    }

    private fun startTimer() {
        // Called when a call first goes from Establishing to Established, passing 0 and 1000 to
        // restart.
        callTimer.restart(0L, 1000L)
    }

    private fun stopTimer() {
        // Called for every ending or failed state checked in signalStartSingleCall.
        callTimer.finish()
    }

    override fun setMicrophoneMuted(chatId: Long, muted: Boolean) {
        gateway
            .callsManager
            .setMicrophoneMuteForCall(chatId, muted)
    }

    override fun rejectCall(chatId: Long) {
        Timber.d("!!!! rejectCall()")
        gateway
            .callsManager
            .rejectVoiceCall(chatId)
    }

    /**
     * Listeners attach to the single ticker shared by all calls handled by this manager.
     */
    override fun addTickListener(tickListener: Ticker.TickListener) {
        callTimer.addTickListener(tickListener)
    }

    override fun removeTickListener(tickListener: Ticker.TickListener) {
        callTimer.removeTickListener(tickListener)
    }

    override fun getSignalCallStateStream(): Observable<SignalCall> {
        return signalCallStateSubject
    }

    private fun continueTimer() {
        // Calls start without restart; it is used when a call goes from Reconnecting back to
        // Established.
        callTimer.start()
    }

    override fun notifyCallEndPush(callId: String) {
        // Only informs the calls manager; unlike notifyCallEndedViaPush, it emits nothing on any
        // subject.
        gateway
            .callsManager
            .notifyAboutCallEndPush2(callId)
    }

    /**
     * Builds the state pipeline in three stages. Timer control runs on the thread the gateway
     * emits on. Mapping and state-stream updates run on Schedulers.single(). Only the events that
     * start an incoming call reach the returned observable. Each subscriber causes these side
     * effects once for every gateway event.
     */
    override fun signalStartSingleCall(): Observable<SignalCall> {
        return gateway
            .callsManager
            .rx_stateVoiceChanged2()
            .doOnNext {
                val newState = it.newState
                val prevState = it.prevState

                // Worked cases: Establishing to Established starts the timer, Established to
                // Reconnecting pauses it, and Reconnecting to Established matches only the third
                // branch and continues it. Reconnecting to Reconnecting pauses again.
                if (prevState == CallState2.Establishing &&
                    newState == CallState2.Established
                ) {
                    startTimer()
                } else if (newState == CallState2.Reconnecting) {
                    pauseTimer()
                } else if (prevState == CallState2.Reconnecting &&
                    newState == CallState2.Established
                ) {
                    continueTimer()
                } else if (newState == CallState2.CallEnded ||
                    newState == CallState2.NoAnswer ||
                    newState == CallState2.Busy ||
                    newState == CallState2.Rejected ||
                    newState == CallState2.ConnectingFailed ||
                    newState == CallState2.RingingFailed ||
                    newState == CallState2.ConnectingUnknownFailed ||
                    newState == CallState2.ConnectingToCallFailed ||
                    newState == CallState2.EstablishingEncryptionFailed ||
                    newState == CallState2.EstablishingAudioFailed
                ) {
                    // Every terminal state, whether ended, unanswered, busy, rejected or any
                    // failure, finishes the ticker.
                    stopTimer()
                }
            }
            .observeOn(Schedulers.single())
            .doOnNext {
                Timber.d("!!!! signalStartSingleCall %s", it.newState)

                // Every gateway event is pushed to the state stream before the incoming filter, so
                // outgoing and non-start events still reach state subscribers.
                val mappedCall = mapCallState(it)
                signalCallStateSubject.onNext(mappedCall)
                // A synthetic CallEnded to NoConnection event follows, so the BehaviorSubject's
                // latest value, which is what new subscribers see, is idle rather than ended; the
                // original error is carried over.
                if (it.newState == CallState2.CallEnded) {
                    val callDirectionType = mapCallDirection(it.direction)
                    val currentState = mapCallError(it.error)
                    signalCallStateSubject.onNext(
                        SignalCall(
                            chatId = it.chatId,
                            direction = callDirectionType,
                            previousStateType = CallSingleStateTypesData.CallEnded,
                            stateType = CallSingleStateTypesData.NoConnection,
                            error = currentState
                        )
                    )
                }
            }
            .filter(IncomingCallFilter)
            .map {
                // Maps again because the SignalCall built in the earlier doOnNext is not passed
                // downstream.
                mapCallState(it)
            }
    }

    override fun rejectPushCall(
        callId: String,
        key: String,
        calleeDevId: String,
        callEndHost: String
    ) {
        Timber.d("!!!! rejectPushCall()")
        // Passes the push parameters straight to the calls manager; no event is emitted locally.
        gateway
            .callsManager
            .rejectVoiceCallViaPush(callId, key, calleeDevId, callEndHost)
    }

    override fun startOutgoingCall(chatId: Long) {
        // The WaitingForNetwork event goes to both subjects before the gateway call, so observers
        // learn of the outgoing call first.
        val signalCall = SignalCall(
            chatId = chatId,
            direction = CallSingleType.Outgoing,
            previousStateType = CallSingleStateTypesData.NoConnection,
            stateType = CallSingleStateTypesData.WaitingForNetwork,
            error = CallErrorType.NoError
        )

        signalCallSubject.onNext(signalCall)

        signalCallStateSubject.onNext(signalCall)

        gateway
            .callsManager
            .startNewVoiceCall(
                chatId,
                object : CallsManager.StartNewCallDelegate {
                    // The start result is ignored here; call progress is seen only through
                    // rx_stateVoiceChanged2 in signalStartSingleCall.
                    override fun invoke(chatId: Long, result: StartNewCallResult) {
                    }
                }
            )
    }

    override fun notifyCallEndedViaPush() {
        // Emits CallEndedViaPush with chatId 0 and previous state ViaPush to the incoming and
        // state streams, without calling the gateway.
        val signalCall = SignalCall(
            chatId = 0,
            direction = CallSingleType.Incoming,
            previousStateType = CallSingleStateTypesData.ViaPush,
            stateType = CallSingleStateTypesData.CallEndedViaPush,
            error = CallErrorType.NoError
        )

        incomingCallSubject
            .onNext(signalCall)
        signalCallStateSubject.onNext(signalCall)
    }

    override fun getIncomingCallStream(): Observable<SignalCall> {
        return incomingCallSubject
    }

    override fun setLoudspeaker(chatId: Long, enabled: Boolean) {
        gateway
            .callsManager
            .setLoudspeakerForCall(chatId, enabled)
    }

    /**
     * Passes only incoming events that start a call: a new state of ViaPush or Ringing, or the
     * first step from NoConnection to Connecting. For example, an incoming Connecting to Ringing
     * event passes, while an outgoing Ringing event and an incoming Connecting to Connecting event
     * do not.
     */
    private object IncomingCallFilter : Predicate<CallsManager.RX_stateVoiceChanged2> {
        override fun test(t: CallsManager.RX_stateVoiceChanged2): Boolean {
            val newState = t.newState
            return ((newState == CallState2.ViaPush) ||
                ((t.prevState == CallState2.NoConnection) && (newState == CallState2.Connecting)) ||
                (newState == CallState2.Ringing)) &&
                (t.direction == CallDirection.Incoming)
        }
    }
}
