/*
 * Declares the call-screen operations: streams of call state and proximity readings, the caller's
 * avatar, tick listener registration, call control actions, and storing and then rejecting a call
 * that arrived by push.
 */
package app.call.controller

import app.call.group.member.Ticker
import app.call.model.CallSingleState
import app.chat.model.ProfilePhoto
import io.reactivex.Observable
import io.reactivex.Single

interface CallFacade {

    fun onCreate()

    fun signalSingleCallState(): Observable<CallSingleState>

    fun getUserAvatar(): Single<ProfilePhoto>

    fun signalProximityEvent(): Observable<Boolean>

    fun addTickListener(tickListener: Ticker.TickListener)

    fun removeTickListener(tickListener: Ticker.TickListener)

    fun endCall()

    fun cancelCall()

    fun hangupCall()

    fun acceptCall()

    fun handleIncomingPush()

    fun receivePushCall(callId: String, secretKey: String, callerDevId: String, calleeDevId: String, callEndHost: String)
}
