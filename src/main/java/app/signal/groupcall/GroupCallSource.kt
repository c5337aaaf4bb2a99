/*
 * Supplies a stream of incoming group call signals.
 */
package app.signal.groupcall

import io.reactivex.Observable

interface GroupCallSource {

    fun signalIncomingCall(): Observable<SignalGroupCall>
}
