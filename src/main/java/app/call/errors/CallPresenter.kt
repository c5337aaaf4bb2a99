/*
 * Drives a single-call screen by turning call-state updates and button presses into view calls.
 * refreshCallState subscribes to the interactor's call-state stream, and applyCallInfo routes each
 * update through applyCallDirection and then setCallState, which picks one fixed view sequence per
 * CallStateType. Button handlers start interactor streams off the main thread and deliver their
 * results back on it. onCreate sets up the call-ended handling, the push action, the container
 * check and the timer subscription. disposables4 holds only the call-state subscription, while the
 * other subscriptions go through autoDispose.
 */
package app.call.errors

import app.base.BasePresenter
import app.call.group.member.Ticker
import app.call.model.CallActionType
import app.call.model.CallAction
import app.call.model.CallSingleState
import app.call.model.CallStatus
import app.container.ContainerState
import app.signal.call.CallDirectionType
import app.signal.call.CallStateType
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The presenter is also the Ticker.TickListener: onCreate hands it to interactor.subscribeTimer,
 * close registers it through addTickListener, and onTick then receives the remaining milliseconds.
 */
class CallPresenter: BasePresenter<CallSingleUi, CallSingleView>(),
    CallSingleActions, Ticker.TickListener {

    /**
     * Only refreshCallState adds to this, and it clears it first, so repeated refreshes keep a
     * single call-state subscription. After onViewDestroyed disposes it, RxJava's
     * CompositeDisposable disposes anything later added to it straight away.
     */
    private var disposables4: CompositeDisposable = CompositeDisposable()

    /**
     * Fires the volume-up completable and returns true at once, so the Boolean does not reflect
     * what the interactor did.
     */
    override fun isMuted(): Boolean {
        interactor.onVolumeUpClick2()
            .subscribeCompletable()
            .autoDispose()
        return true
    }

    /**
     * Reached from showCallControls once ending the call completes, and from muteCall. Each call
     * registers this presenter as a tick listener again.
     */
    fun close() {
        interactor.addTickListener(this)
        view.showLoading()
    }

    /**
     * Pads each part to two digits and drops the hours part when it is zero. For example, 1, 5, 9
     * gives "01:05:09" and 0, 3, 7 gives "03:07". Values of 100 or more are kept whole, so 100
     * hours gives "100:".
     */
    private fun formatDuration(hours: Int, minutes: Int, seconds: Int): String {
        val hour = if (hours < 10) "0" + hours else hours.toString()
        val min = if (minutes < 10) "0" + minutes else minutes.toString()
        val sec = if (seconds < 10) "0" + seconds else seconds.toString()
        // the hours part is only shown once the call lasts an hour or more
        val durationHour = if (hours > 0) "$hour:" else ""
        return "$durationHour$min:$sec"
    }

    /**
     * executeMute runs on the io scheduler. Its Boolean is passed as the second argument of
     * showButtonMute on the main thread, and the first argument is always true. Errors are only
     * logged, so the button keeps its old state.
     */
    override fun onMuteClick() {
        interactor.executeMute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isMuteOn -> view.showButtonMute(true, isMuteOn)
            }, Timber::e)
            .autoDispose()
    }

    /**
     * Success callback used by the automatic container open in checkContainerState. It only shows
     * the timer, while unlockContainer also shows the header.
     */
    private fun openContainer() {
        view.showTimer()
    }

    private fun logContainerError() {
        Timber.d("openContainerError")
    }

    /**
     * Success callback for both the password open (showError) and the PIN open (showMessage).
     */
    private fun unlockContainer() {
        view.showTimer()
        view.showHeader()
    }

    /**
     * Failure callback for the password open and the automatic open. It sends the screen back to
     * the incoming layout.
     */
    private fun closeContainerAndReset() {
        view.showWrongPassword()
        view.showIncoming()
        view.showHeader()
    }

    /**
     * Failure callback for the PIN open only. It shows the hang-up layout instead of the incoming
     * one.
     */
    private fun closeContainerOnPinFailure() {
        view.showWrongPassword()
        view.showHangUp()
        view.showHeader()
    }

    override fun onReset() {
        Timber.d("onTimerStart")
    }

    /**
     * The base class handles the resume first, and then every resume calls the view's
     * showCallEnded.
     */
    override fun onActivityResumed(firstOpen: Boolean) {
        super.onActivityResumed(firstOpen)
        view.showCallEnded()
    }

    /**
     * Each per-state method follows the same pattern. An unknown user gets placeholder views, and
     * a known user goes through showUserInfo, which loads asynchronously, so the name and avatar
     * can arrive after the rest of the sequence has run.
     */
    private fun showBusyState(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.Busy)
        view.showSubtitle()
    }

    /**
     * Ending runs on the single scheduler, and the screen is closed only after the end call
     * completes. If it fails, the error is only logged and the screen stays open. It is invoked by
     * the call-ended stream and by END_PUSH in onCreate.
     */
    override fun onCallEnd() {
        interactor.executeEndCall()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // close the call screen after 2 seconds
                view.closeViewTimeout(2000L)
            }, Timber::e)
            .autoDispose()
    }

    /**
     * Called before setCallState for every update, so the direction-specific view is set before
     * the state sequence runs.
     */
    private fun applyCallDirection(direction: CallDirectionType) {
        if (direction == CallDirectionType.Incoming) {
            view.showButtons()
        } else {
            view.showSpeakerOn()
        }
    }

    private fun showCallEnded(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showRinging()
        view.showButtonMute(false, false)
        view.showPinDialog()
        view.showNetworkError()
        view.setMuteState(false)
        view.showButtonSpeaker(false, false)
        view.showRetry()
        view.showCallState(CallStatus.CallEnded)
        view.showSubtitle()
        view.closeViewTimeout(2000L)
    }

    /**
     * One branch per state. NoConnection only logs, and CallEndedViaPush only schedules the close,
     * with no other view changes. Any state not listed falls into the empty else. The incoming
     * flag is read only by the Connecting branch.
     */
    private fun setCallState(stateType: CallStateType, incoming: Boolean, unknownUser: Boolean, userId: String) {
        Timber.d("!!!! setCallState $stateType")
        when (stateType) {
            CallStateType.WaitingForNetwork -> showWaitingForNetwork(userId)
            CallStateType.NoConnection ->  Timber.d("!!!! call state NoConnection")
            CallStateType.Connecting ->  showConnecting(incoming, unknownUser, userId)
            CallStateType.Ringing ->  showRinging(unknownUser, userId)
            CallStateType.ViaPush ->  showViaPush()
            CallStateType.ConnectingUnknown ->  showConnectingUnknown()
            CallStateType.FetchingUnknown ->  showFetchingUnknown()
            CallStateType.IncomingCall ->  showIncomingCall(unknownUser, userId)
            CallStateType.ConnectingToCall ->  showConnectingToCall(unknownUser, userId)
            CallStateType.Establishing ->  showEstablishing(unknownUser, userId)
            CallStateType.Established ->  showEstablished(unknownUser, userId)
            CallStateType.Reconnecting ->  showReconnecting(unknownUser, userId)
            CallStateType.CallEnded ->  showCallEnded(unknownUser, userId)
            CallStateType.NoAnswer ->  showNoAnswer(unknownUser, userId)
            CallStateType.Busy ->  showBusyState(unknownUser, userId)
            CallStateType.Rejected ->  showRejected(unknownUser, userId)
            CallStateType.ConnectingFailed ->  showConnectingFailed()
            CallStateType.RingingFailed ->  showRingingFailed()
            CallStateType.ConnectingUnknownFailed ->  showConnectingUnknownFailed()
            CallStateType.ConnectingToCallFailed ->  showConnectingToCallFailed()
            CallStateType.EstablishingEncryptionFailed ->  showEstablishingEncryptionFailed()
            CallStateType.EstablishingAudioFailed ->  showEstablishingAudioFailed()
            CallStateType.CallEndedViaPush -> view.closeViewTimeout(2000L)
            else -> {}
        }
    }

    /**
     * Mirrors onMuteClick: the Boolean emitted by executeSpeaker becomes the on/off argument of
     * showButtonSpeaker, and the button is always shown as enabled.
     */
    override fun onSpeakerClick() {
        interactor.executeSpeaker()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    isSpeakerOn -> view.showButtonSpeaker(true, isSpeakerOn)
            }, Timber::e)
            .autoDispose()
    }

    /**
     * The failed states share this sequence and differ only in the CallStatus passed. They load no
     * user info. ConnectingToCallFailed also reports CallStatus.ConnectingFailed.
     */
    private fun showConnectingFailed() {
        view.hideLoading()
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.ConnectingFailed)
        view.showSubtitle()
    }

    /**
     * Ends the call on the single scheduler, then calls close on the main thread. Unlike
     * onCallEnd, no close timeout is scheduled.
     */
    override fun showCallControls() {
        interactor.executeEndCall()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::close, Timber::e)
            .autoDispose()
    }

    /**
     * An incoming connection gets the plain mute view with the speaker off and a duration. An
     * outgoing one gets enabled mute and speaker buttons, both off, and the PIN dialog.
     */
    private fun showConnecting(incoming: Boolean, unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        if (incoming) {
            view.showMuteOn()
            view.setSpeakerState(false)
            view.setMuteState(true)
            view.showDuration()
        } else {
            view.showButtonMute(true, false)
            view.showPinDialog()
            view.setMuteState(true)
            view.showButtonSpeaker(true, false)
        }
        view.showRinging()
        view.showNetworkError()
        view.showRetry()
        view.showCallState(CallStatus.Connecting)
    }

    private fun showConnectingToCallFailed() {
        view.hideLoading()
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.ConnectingFailed)
        view.showSubtitle()
    }

    override fun muteCall() {
        close()
    }

    /**
     * Unlike showEstablishing, it ends with showReject, and its mute and speaker buttons are shown
     * disabled.
     */
    private fun showConnectingToCall(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showRinging()
        view.showButtonMute(false, false)
        view.showPinDialog()
        view.showNetworkError()
        view.setMuteState(true)
        view.showButtonSpeaker(false, false)
        view.showRetry()
        view.showCallState(CallStatus.ConnectingToCall)
        view.showReject()
    }

    private fun showConnectingUnknownFailed() {
        view.hideLoading()
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.ConnectingUnknownFailed)
        view.showSubtitle()
    }

    /**
     * Same sequence as showFetchingUnknown and, except for the final step, showViaPush. None of
     * these hide the loading view or load user info; they use the connecting placeholder instead.
     */
    private fun showConnectingUnknown() {
        view.showConnecting()
        view.showPasswordError()
        view.showEstablished()
        view.showRinging()
        view.showMuteOn()
        view.setSpeakerState(false)
        view.showNetworkError()
        view.setMuteState(true)
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.ConnectingUnknown)
    }

    /**
     * Delegates to interactor.rejectCall with no scheduler or disposal handling.
     */
    override fun startRinging() {
        interactor.rejectCall()
    }

    /**
     * Same as showReconnecting apart from the CallStatus: mute and speaker buttons are enabled and
     * both start off.
     */
    private fun showEstablished(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showRinging()
        view.showButtonMute(true, false)
        view.showPinDialog()
        view.showNetworkError()
        view.setMuteState(true)
        view.showButtonSpeaker(true, false)
        view.showRetry()
        view.showCallState(CallStatus.Established)
    }

    private fun showEstablishingAudioFailed() {
        view.hideLoading()
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.EstablishingAudioFailed)
        view.showSubtitle()
    }

    private fun showEstablishingEncryptionFailed() {
        view.hideLoading()
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.EstablishingEncryptionFailed)
        view.showSubtitle()
    }

    /**
     * Like showEstablished, but the mute and speaker buttons are shown disabled.
     */
    private fun showEstablishing(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showRinging()
        view.showButtonMute(false, false)
        view.showPinDialog()
        view.showNetworkError()
        view.setMuteState(true)
        view.showButtonSpeaker(false, false)
        view.showRetry()
        view.showCallState(CallStatus.Establishing)
    }

    /**
     * Splits the milliseconds into whole seconds, minutes and hours. For example, 3,725,000 ms
     * gives 3725 s, then 62 min, which is 1 hour and 2 minutes, with 3725 % 60 = 5 seconds, so the
     * title is "01:02:05". Any leftover under a second is dropped.
     */
    override fun onTick(millisUntilFinished: Long) {
        var min = (millisUntilFinished / 1000).toInt()
        min /= 60
        val hours = min / 60
        min %= 60
        val sec = (millisUntilFinished / 1000).toInt() % 60
        view.setTitle(formatDuration(hours, min, sec))
    }

    private fun showFetchingUnknown() {
        view.showConnecting()
        view.showPasswordError()
        view.showEstablished()
        view.showRinging()
        view.showMuteOn()
        view.setSpeakerState(false)
        view.showNetworkError()
        view.setMuteState(true)
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.FetchingUnknown)
    }

    /**
     * The incoming screen shows the speaker as on and shows the duration, with no mute or speaker
     * buttons.
     */
    private fun showIncomingCall(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showRinging()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.setMuteState(true)
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.IncomingCall)
    }

    /**
     * Only logs; it does not touch the view or the interactor.
     */
    override fun dismissCallUi() {
        Timber.d("onBluetoothClick")
    }

    /**
     * Follows the failed-state sequence, but it also loads or hides the user identity first.
     * showRejected is identical apart from its CallStatus.
     */
    private fun showNoAnswer(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.NoAnswer)
        view.showSubtitle()
    }

    private fun showReconnecting(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showRinging()
        view.showButtonMute(true, false)
        view.showPinDialog()
        view.showNetworkError()
        view.setMuteState(true)
        view.showButtonSpeaker(true, false)
        view.showRetry()
        view.showCallState(CallStatus.Reconnecting)
    }

    private fun showRejected(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
        }
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.Rejected)
        view.showSubtitle()
    }

    /**
     * Stops the call-state subscription started by refreshCallState; the base class handles the
     * others.
     */
    override fun onViewDestroyed() {
        super.onViewDestroyed()
        disposables4.dispose()
    }

    private fun showRingingFailed() {
        view.hideLoading()
        view.showAvatar()
        view.showMuteOn()
        view.setSpeakerState(true)
        view.showNetworkError()
        view.showAnswer()
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.RingingFailed)
        view.showSubtitle()
    }

    /**
     * For a known user the raw userId is shown as the name at once, and shown again by
     * showUserInfo once the avatar arrives.
     */
    private fun showRinging(unknownUser: Boolean, userId: String) {
        view.hideLoading()
        if (unknownUser) {
            view.showClosed()
            view.showEstablished()
        } else {
            showUserInfo(userId)
            view.showUserName(userId)
        }
        view.showRinging()
        view.showMuteOn()
        view.showAnswer()
        view.showPinDialog()
        view.showNetworkError()
        view.showRetry()
        view.showDuration()
        view.showButtonMute(true, false)
        view.setMuteState(true)
        view.showButtonSpeaker(true, false)
        view.showCallState(CallStatus.Ringing)
    }

    /**
     * Ends with showUnknownUser, as showWaitingForNetwork does.
     */
    private fun showViaPush() {
        view.showConnecting()
        view.showPasswordError()
        view.showEstablished()
        view.showRinging()
        view.showMuteOn()
        view.setSpeakerState(false)
        view.showNetworkError()
        view.setMuteState(true)
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.ViaPush)
        view.showUnknownUser()
    }

    /**
     * Has no unknown-user branch. It always requests user info, yet it still ends with
     * showUnknownUser.
     */
    private fun showWaitingForNetwork(userId: String) {
        view.hideLoading()
        showUserInfo(userId)
        view.showRinging()
        view.showMuteOn()
        view.setSpeakerState(false)
        view.showNetworkError()
        view.setMuteState(true)
        view.showDuration()
        view.showRetry()
        view.showCallState(CallStatus.WaitingForNetwork)
        view.showUnknownUser()
    }

    /**
     * The name is set only inside the avatar callback, so if getAvatar fails neither the avatar
     * nor the name is shown, and the error is only logged. Callers pass the state's userName or a
     * userId here.
     */
    private fun showUserInfo(userName: String) {
        interactor.getAvatar()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                avatar ->
                                view.showUserAvatar(avatar)
                                view.showUserName(userName)
                    }, Timber::e)
            .autoDispose()
    }

    /**
     * Has no subscribeOn, so upstream work runs wherever the interactor's stream sets it. Only
     * delivery is moved to the main thread, where each state goes through applyCallInfo.
     */
    override fun refreshCallState() {
        disposables4.clear()
        disposables4.add(interactor.onCallStateChange2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state ->
                    applyCallInfo(state)
            }, Timber::e))
    }

    override fun showSpeakerState() {
        Timber.d("onChatsClick")
    }

    /**
     * Delegates to interactor.stopRinging directly.
     */
    override fun finishCall() {
        interactor.stopRinging()
    }

    /**
     * Shows the volume view, then tries to open the container with the given password. Failure
     * resets to the incoming layout through closeContainerAndReset.
     */
    override fun showError(password: String) {
        view.showVolume()
        interactor.openContainer(password, ::unlockContainer, ::closeContainerAndReset, ::logContainerError)
    }

    /**
     * Same as showError, but a failed PIN leads to the hang-up layout through
     * closeContainerOnPinFailure.
     */
    override fun showMessage(pin: String) {
        view.showVolume()
        interactor.openContainer(pin, ::unlockContainer, ::closeContainerOnPinFailure, ::logContainerError)
    }

    /**
     * The call-ended subscription is made first, so an end signal from the interactor also goes
     * through onCallEnd.
     */
    override fun onCreate(callAction: CallAction) {
        interactor.onCallEnded()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            onCallEnd()
            }, Timber::e)
            .autoDispose()

        // Incoming push data is processed on the single scheduler through subscribeCompletable. No
        // result comes back here; later state changes arrive through the call-state stream.
        if (callAction.action == CallActionType.INCOMING_PUSH) {
            interactor.executeProcessPushData(callAction)
                .subscribeOn(Schedulers.single())
                .subscribeCompletable()
        } else if (callAction.action == CallActionType.END_PUSH) {
            // An end push closes the call straight away through the same path as the call-ended
            // stream.
            onCallEnd()
        }
        // Reads the container state once and handles it on the main thread in checkContainerState.
        interactor.getContainerState()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                containerState ->
                    checkContainerState(containerState)
            }, Timber::e)
            .autoDispose()
        // Starts timer updates, which arrive in onTick.
        interactor.subscribeTimer(this)
    }

    private fun checkContainerState(containerState: ContainerState) {
        Timber.d("!!!! checkContainerState %s", containerState.name)
        when (containerState) {
            ContainerState.OPENED -> view.showTimer()
            ContainerState.CLOSED_BY_PASS -> view.showWrongPassword()
            ContainerState.CLOSED_BY_PIN -> view.showContactName()
            // An automatically closed container is reopened with an empty pin. Success only shows
            // the timer, and failure uses the same reset as a wrong password.
            ContainerState.CLOSED_BY_AUTO -> interactor.openContainer(pin = "", ::openContainer, ::closeContainerAndReset, ::logContainerError)
            else -> Timber.e("Container not created before call")
        }
    }

    /**
     * Fires the volume-down completable and returns true regardless of its outcome.
     */
    override fun isSpeakerOn(): Boolean {
        interactor.onVolumeDownClick2()
            .subscribeCompletable()
            .autoDispose()
        return true
    }

    /**
     * Only logs when the timer stops.
     */
    override fun onFinish(elapsedTime: Long) {
        Timber.d( "onTimerStop")
    }

    /**
     * The incoming flag is derived here. For example, a state with callDirection Incoming first
     * calls showButtons, then passes incoming = true to setCallState.
     */
    private fun applyCallInfo(signalInfo: CallSingleState) {
        applyCallDirection(signalInfo.callDirection)
        setCallState(signalInfo.stateType, signalInfo.callDirection == CallDirectionType.Incoming, signalInfo.isUnknownUser, signalInfo.userName)
    }
}
