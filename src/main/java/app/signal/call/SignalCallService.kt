/*
 * Declares the one-to-one call API: commands keyed by chat id or by push ids, tick listener
 * registration for the call timer, and four observable streams of SignalCall events.
 * SignalCallManager implements it.
 */
package app.signal.call

import app.call.group.member.Ticker
import io.reactivex.Observable

interface SignalCallService {

    fun notifyCallPush(callId: String, callerCallId: String)

    fun hangupCall(chatId: Long)

    fun getSignalCallSubject(): Observable<SignalCall>

    fun acceptCall(chatId: Long)

    fun setMicrophoneMuted(chatId: Long, muted: Boolean)

    fun rejectCall(chatId: Long)

    fun addTickListener(tickListener: Ticker.TickListener)

    fun removeTickListener(tickListener: Ticker.TickListener)

    fun getSignalCallStateStream(): Observable<SignalCall>

    fun notifyCallEndPush(callId: String)

    /**
     * In SignalCallManager, the state stream and the timer get gateway updates only while this
     * observable is subscribed.
     */
    fun signalStartSingleCall(): Observable<SignalCall>

    fun rejectPushCall(callId: String, key: String, calleeDevId: String, callEndHost: String)

    fun startOutgoingCall(chatId: Long)

    fun notifyCallEndedViaPush()

    fun getIncomingCallStream(): Observable<SignalCall>

    fun setLoudspeaker(chatId: Long, enabled: Boolean)
}
