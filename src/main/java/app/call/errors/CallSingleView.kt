/*
 * Declares the data and command operations that CallSinglePresenter implements for the single-call
 * screen. Two Observables stream CallSingleState. The Single methods return the avatar, the
 * container state or a toggled flag, and the Completable methods do volume, push-data and end-call
 * work. The tick listener calls are forwarded to the call service.
 */
package app.call.errors

import android.graphics.Bitmap
import app.base.Interactor
import app.call.group.member.Ticker
import app.call.model.CallAction
import app.call.model.CallSingleState
import app.container.ContainerState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CallSingleView : Interactor {
    fun onVolumeUpClick2(): Completable

    fun onCallEnded2(): Observable<CallSingleState>

    fun getAvatar2(): Single<Bitmap>

    fun rejectCall()

    fun onCallStateChange2(): Observable<CallSingleState>

    fun addTickListener(tickListener: Ticker.TickListener)

    fun openContainer(
        pinOrPassword: String,
        okEvent: () -> Unit,
        wrongPasswordEvent: () -> Unit,
        errorEvent: () -> Unit
    )

    fun removeTickListener(tickListener: Ticker.TickListener)

    fun getContainerState2(): Single<ContainerState>

    fun stopRinging()

    fun executeProcessPushData2(callAction: CallAction): Completable

    fun executeEndCall2(): Completable

    fun executeSpeakerOn2(): Single<Boolean>

    fun executeMute2(): Single<Boolean>

    fun onVolumeDownClick2(): Completable
}
