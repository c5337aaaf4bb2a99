/*
 * Presents a group call's member grid and call controls on top of CallController. attachView
 * registers the presenter as call listener and participant option, applies the restored view
 * state, starts observing members and the caller name, and shows the current mute and speaker
 * flags. Member id lists come from observeGroupMembers on an IO thread and reach the view on the
 * main thread. The same refresh runs again when the call becomes ready or ends. Mute and speaker
 * toggles subscribe to controller streams and push each emitted value to the view. onViewDestroyed
 * removes both registrations, so it pairs with attachView.
 */
package app.call.group.member

import app.base.Interactor
import android.os.Bundle
import app.base.BasePresenter
import app.call.group2.CallGroupStateView
import app.call.group2.CallGroupView
import app.call.group2.CallMembersView
import app.core.call.CallController
import app.call.group.CallEventListener
import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.CalledPartyReturnCode
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class CallMembersPresenter(private val baseView: CallGroupStateView) : BasePresenter<CallMembersView, Interactor>(), CallGroupView, CallEventListener, Ticker.TickListener {

    @Inject
    lateinit var callController: CallController

    /**
     * Uses the codes read by applyViewState. It stays 0 until restoreState reads the arguments.
     */
    private var callViewState: Int = 0

    override fun onReset() {
        view.removeMember(0L)
    }

    override fun restoreState(arguments: Bundle) {
        // A missing key yields -1, which matches no branch in applyViewState, so no phase screen
        // is shown.
        callViewState = arguments.getInt("call_progress_view_state", -1)
    }

    override fun onCallReady() {
        observeMembers()
    }

    override fun onTick(time: Long) {
        view.removeMember(time)
    }

    /**
     * Passes the request straight to the controller's participant stream; nothing is cached here.
     */
    override fun loadMember(id: Long): Single<CallMember> {
        return callController.observeParticipant(id)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        callController.removeCallListener(this)
        callController.removeParticipantOption(this)
    }

    /**
     * Must run after restoreState, because applyViewState reads callViewState.
     */
    override fun attachView() {
        callController.addCallListener(this)
        applyViewState()
        bindCallInfo()
        view.showMute(callController.isMuted())
        view.showSpeaker(callController.isSpeakerOn())
        callController.addParticipantOption(this)
    }

    private fun applyViewState() {
        // view state: 0 incoming, 1 outgoing, 2 in progress
        when (callViewState) {
            0 -> view.showIncoming()
            1 -> view.showOutgoing()
            2 -> view.showInProgress()
        }
    }

    private fun bindCallInfo() {
        observeMembers()
        observeChatName()
    }

    private fun observeChatName(): Disposable {
        val disposable = callController
                .observeCallerName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showGroupName(it)
                }, Timber::e)
        return disposable
    }

    override fun onCallEnded() {
        observeMembers()
    }

    /**
     * Only closes the screen, whereas leaveCall hangs up through the controller first.
     */
    override fun endCall() {
        baseView.finishCall()
    }

    override fun leaveCall() {
        callController.hangUpCall()
        baseView.finishCall()
    }

    /**
     * Each call opens one more subscription and hands it to trackDisposable, so every ready or
     * ended event adds another tracked stream.
     */
    private fun observeMembers() {
        val disposable = callController
                .observeGroupMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.updateMemberIds(it)
                }, Timber::e)
        trackDisposable(disposable)
    }

    override fun onCallStateChanged(state: CallState, code: CalledPartyReturnCode) {
        // Defers to the base implementation only; there is no group-specific handling.
        super.onCallStateChanged(state, code)

    }

    /**
     * The view reflects each value the mute stream emits instead of flipping a local flag.
     */
    override fun toggleMute() {
        val disposable = callController
                .observeMuteState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showMute, Timber::e)
        trackDisposable(disposable)
    }

    override fun toggleSpeaker() {
        val disposable = callController
                .observeVideoState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showSpeaker, Timber::e)
        trackDisposable(disposable)
    }

    override fun onFinish(memberId: Long) {
        view.removeMember(memberId)
    }

    override fun requestAudioPermission() {
        // recall runs only as the callback passed to checkPermission for RECORD_AUDIO.
        permission.checkPermission("android.permission.RECORD_AUDIO", this::recall)
    }

    private fun recall() {
        val disposable = callController
                .observeStartCallResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, Timber::e)
        trackDisposable(disposable)
    }


}
