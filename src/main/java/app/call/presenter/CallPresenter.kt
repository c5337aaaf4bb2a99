/*
 * Drives the call screen by turning call-controller state into view calls. On resume it registers
 * as a call listener and branches on the call direction. A closed container is first opened by
 * password, PIN or default container, and each path ends in setUpCall. Call-state callbacks map to
 * view changes, and handleCallResult finishes the call for each return code. callController and
 * callView must be assigned before the first resume; subscriptions go to trackDisposable, and
 * retryTimer holds the one pending unlock hang-up.
 */
package app.call.presenter

import app.base.Interactor
import app.base.BasePresenter
import app.call.group.member.Ticker
import app.call.overlay.CallOverlay
import app.chat.message.status.MessageStatus
import app.container.ContainerState
import app.core.call.CallController
import app.call.group.CallEventListener
import app.util.DelayedTasks
import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.CalledPartyReturnCode
import com.taldanex.apigen.enums.OpenContainerResult
import com.taldanex.apigen.enums.StartNewCallResult
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CallPresenter(
) : BasePresenter<PlayerView, Interactor>(), ControlsView, CallEventListener, Ticker.TickListener {

    /**
     * Both lateinit fields are read in onViewResumed and onViewPaused, so reading them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var callController: CallController
    lateinit var callView: CallOverlay

    // Hangs up if the container is not unlocked in time; cancelled once a password is entered.
    private var retryTimer: DelayedTasks.DelayedTask? = null

    /**
     * Hides the overlay while this screen is visible, then applies the current direction, which
     * also pushes speaker, mute, hold and video snapshots.
     */
    override fun onViewResumed() {
        callView.hide()
        callController.addCallListener(this)
        applyCallType(callController.getCallDirection())
    }

    /**
     * Undoes onViewResumed: the overlay is shown again, and the participant option and listener
     * are removed so controller callbacks stop reaching this presenter.
     */
    override fun onViewPaused() {
        callView.show()
        callController.removeParticipantOption(this)
        callController.removeCallListener(this)
        view.startPlayback()
    }

    override fun onMute() {
        subscribeMuteState()
    }

    /**
     * Each call opens a new subscription and hands its disposable to trackDisposable; each emitted
     * mute flag goes to setRepeatEnabled.
     */
    private fun subscribeMuteState() {
        callController.observeMuteState()
                .subscribe({ isMute -> view.setRepeatEnabled(isMute) }, Timber::e)
                .let(this::trackDisposable)
    }

    /**
     * ENDED hangs up at once, and unknown directions are only logged. After every branch,
     * including those two, speaker, mute, hold and video snapshots are pushed to the view.
     */
    private fun applyCallType(callType: MessageStatus) {
        when (callType) {
            MessageStatus.INCOMING -> initIncomingState()
            MessageStatus.INCOMING_PUSH -> connectIncomingPush()
            MessageStatus.OUTGOING -> setUpOutgoingCall()
            MessageStatus.IN_PROGRESS -> initInProgressState()
            MessageStatus.ENDED -> {
                hangUp()
            }
            else -> Timber.e("wrong callType $callType")
        }

        updateSpeakerState()
        updateMuteState()
        showCallerInfo()
    }

    /**
     * Looks up the container state on the single scheduler and delivers it on the main thread.
     * showEmptyState runs on subscribe and hideMenu runs on error before logging; the password
     * travels with the state into routFromContinue.
     */
    override fun setStatusText(password: String) {
        callController.observeCallerInfo()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showEmptyState() }
                .doOnError { view.hideMenu() }
                .subscribe({ routFromContinue(password, it) }, Timber::e)
                .let(this::trackDisposable)
    }

    /**
     * Uses the same lookup as setStatusText but routes through routFromIncomingPush, where a
     * closed container must be opened before setUpCall runs.
     */
    private fun connectIncomingPush() {
        view.openSettings()

        callController.observeCallerInfo()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::routFromIncomingPush, Timber::e)
                .let(this::trackDisposable)
    }

    private fun initIncomingState() {
        view.openSettings()
        setUpCall()
    }

    /**
     * With no scheduler operators, this callback runs on whatever thread observeCallerInfo emits
     * on. For OPENED with IN_PROGRESS, the current call state is replayed through
     * onCallStateChanged with NoError, as if the controller had reported it.
     */
    private fun initInProgressState() {
        callController.observeCallerInfo()
                .subscribe({
                    when (it) {
                        ContainerState.CLOSED_BY_PASS -> {
                            setUpPassCall()
                        }
                        ContainerState.CLOSED_BY_PIN -> {
                            setUpPinCall()
                        }
                        ContainerState.CLOSED_BY_AUTO -> {
                            setUpAutoCall()
                        }
                        ContainerState.OPENED -> {
                            when (callController.getCallDirection()) {
                                MessageStatus.INCOMING, MessageStatus.INCOMING_PUSH -> setUpCall()
                                MessageStatus.OUTGOING -> {
                                    setProperCredentials()
                                    showOutgoingState()
                                }
                                MessageStatus.IN_PROGRESS -> {
                                    setProperCredentials()
                                    onCallStateChanged(callController.getCallState(), CalledPartyReturnCode.NoError)
                                }
                                else -> Unit
                            }
                        }
                        else -> Unit
                    }
                }, Timber::e)
                .let(this::trackDisposable)
    }

    private fun setUpAutoCall() {
        view.requestFocus()
        view.dismissDialog()

        openByAuto()
    }

    /**
     * Any earlier timer is cancelled before it is replaced, so only one hang-up stays pending;
     * showMessage cancels it.
     */
    private fun setUpPinCall() {
        retryTimer?.cancel()
        retryTimer = DelayedTasks.schedule({ hangUp() }, 60000)
        view.requestFocus()
        view.toggleFavorite()
        view.confirmExit()
    }

    private fun setUpPassCall() {
        retryTimer?.cancel()
        retryTimer = DelayedTasks.schedule({ hangUp() }, 60000)
        view.requestFocus()
        view.hideDetails()
        view.toggleFavorite()
    }

    /**
     * If the controller is no longer ringing, handleCallResult(NoError) runs, which schedules
     * hangUp.
     */
    private fun setUpCall() {
        setProperCredentials()
        view.showRetry()
        view.toggleFavorite()
        view.hideMenu()

        if (!callController.isRinging()) {
            handleCallResult(CalledPartyReturnCode.NoError)
        }
    }

    private fun setUpOutgoingCall() {
        setProperCredentials()
        view.hideWelcome()
        view.showProgress()
    }

    /**
     * INCOMING and INCOMING_PUSH call hideCall, and other directions call showCall. Every
     * direction then ends through handleCallResult(NoError); onReject also comes here.
     */
    fun answerCall() {
        view.setLoopEnabled(false)

        when(callController.getCallDirection()) {
            MessageStatus.INCOMING, MessageStatus.INCOMING_PUSH -> callController.hideCall()
            else -> callController.showCall()
        }
        handleCallResult(CalledPartyReturnCode.NoError)
    }

    override fun onBluetoothClicked() {
        subscribeBluetooth()
    }

    /**
     * An incoming call is dismissed, while any other direction places a new outgoing call.
     */
    override fun restore() {
        view.setShuffleEnabled(false)

        when(callController.getCallDirection()) {
            MessageStatus.INCOMING, MessageStatus.INCOMING_PUSH -> callController.dismissCall()
            else -> makeOutgoingCall()
        }
    }

    /**
     * Only a non-Ok result reaches the view, as refreshList plus showError; Ok leaves the outgoing
     * layout from setUpOutgoingCall unchanged.
     */
    private fun makeOutgoingCall() {
        setUpOutgoingCall()

        callController.startNewCall(false)
                .subscribe({
                    if (it != StartNewCallResult.Ok) {
                        view.refreshList()
                        view.showError()
                    }
                }, Timber::e)
                .let(this::trackDisposable)
    }

    private fun hangUp() {
        view.reloadContent()
    }

    /**
     * CLOSED_BY_AUTO has no branch here, so it is logged and the menu hidden, like any other
     * unlisted state.
     */
    private fun routFromContinue(password: String, state: ContainerState) {
        when (state) {
            ContainerState.CLOSED_BY_PASS -> openByPass(password)
            ContainerState.CLOSED_BY_PIN -> openByPin(password)
            ContainerState.OPENED -> setUpCall()
            else -> {
                Timber.e("wrong container state $state")
                view.hideMenu()
            }
        }
    }

    private fun openByPass(password: String) {
        callController.openContainer2(password)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { view.hideMenu() }
                .subscribe(this::routAfterOpenContainer, Timber::e)
                .let(this::trackDisposable)
    }

    /**
     * Ok and AlreadyOpened are treated alike, and every other result hides the menu first. A
     * getCallRepository error is swapped for a logging Completable, so clearSelection and
     * setUpCall still run.
     */
    private fun routAfterOpenContainer(result: OpenContainerResult) {
        if (result != OpenContainerResult.Ok && result != OpenContainerResult.AlreadyOpened) view.hideMenu()
        when (result) {
            OpenContainerResult.Ok, OpenContainerResult.AlreadyOpened -> {
                callController.getCallRepository()
                        .onErrorResumeNext { Completable.fromAction { Timber.e("No such call") } }
                        .subscribe {
                            view.clearSelection()
                            setUpCall()
                        }
            }
            // WrongPass only shows details and hides progress; retryTimer keeps running, since
            // only showMessage cancels it.
            OpenContainerResult.WrongPass -> {
                view.showDetails()
                view.hideProgress()
            }
            OpenContainerResult.UnknownError -> Timber.e("openByPass UnknownError")
            else -> Timber.e("wrong result $result")
        }
    }

    private fun openByPin(pin: String) {
        callController.openChatContainer(pin)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { view.hideMenu() }
                .subscribe(this::routAfterOpenPin, Timber::e)
                .let(this::trackDisposable)
    }

    /**
     * Follows routAfterOpenContainer, except that a getCallRepository error is only logged and
     * setUpCall does not run.
     */
    private fun routAfterOpenPin(result: OpenContainerResult) {
        if (result != OpenContainerResult.Ok && result != OpenContainerResult.AlreadyOpened) view.hideMenu()
        when (result) {
            OpenContainerResult.Ok, OpenContainerResult.AlreadyOpened -> {
                callController.getCallRepository()
                        .subscribe({ setUpCall() }, Timber::e)
            }
            OpenContainerResult.WrongPass -> view.hideDetails()
            OpenContainerResult.UnknownError -> Timber.e("openByPass UnknownError")
            else -> Timber.e("wrong result $result")
        }
    }

    /**
     * flatMapCompletable chains the repository load after the default container opens. setUpCall
     * runs only when both succeed, and a failure in either is logged.
     */
    private fun openByAuto() {
        callController
                .openDefaultContainer()
                .flatMapCompletable { callController.getCallRepository() }
                .subscribe({ setUpCall() }, Timber::e)
                .let(this::trackDisposable)
    }

    /**
     * Each emitted pair supplies the cover image as first and the title as second; the work runs
     * on io and the result is delivered on the main thread.
     */
    private fun setProperCredentials() {
        callController.observeCallerPhoto()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.setCoverImage(it.first); view.showTitle(it.second) }, { Timber.e(it) })
                .let(this::trackDisposable)
    }

    /**
     * The closed states lead to the same setups as initInProgressState, and OPENED loads the call
     * repository before setUpCall.
     */
    private fun routFromIncomingPush(state: ContainerState) {
        Timber.e("routFromIncomingPush $state")
        when (state) {
            ContainerState.CLOSED_BY_PASS -> setUpPassCall()
            ContainerState.CLOSED_BY_PIN -> setUpPinCall()
            ContainerState.CLOSED_BY_AUTO -> setUpAutoCall()
            ContainerState.OPENED ->
                callController.getCallRepository()
                        .subscribe({ setUpCall() }, Timber::e)
            else -> Timber.e("wrong container state $state")
        }
    }

    /**
     * Each emitted hold-state value is passed to setFullscreen.
     */
    private fun subscribeBluetooth() {
        callController.observeHoldState()
                .subscribe(view::setFullscreen, Timber::e)
                .let(this::trackDisposable)
    }

    private fun subscribeSpeaker() {
        callController.observeVideoState()
                .subscribe({ isSpeaker -> view.setSubtitlesVisible(isSpeaker) }, Timber::e)
                .let(this::trackDisposable)
    }

    private fun updateMuteState() {
        view.setRepeatEnabled(callController.isMuted())
    }

    private fun updateSpeakerState() {
        view.setSubtitlesVisible(callController.isSpeakerOn())
    }

    /**
     * Reads the hold and video flags once; only subscribeBluetooth keeps setFullscreen updated
     * afterwards.
     */
    private fun showCallerInfo() {
        view.setMuted(callController.isOnHold())
        view.setFullscreen(callController.isVideoEnabled())
    }

    /**
     * Shows 0 and 0, the same values onTick produces for an elapsed value below 1000.
     */
    override fun onReset() {
        view.setSize(0, 0)
    }

    /**
     * The return value comes from setSpeakerState(true), so calling this also sets the speaker
     * state; isLocked is the counterpart with false.
     */
    override fun isActive(): Boolean {
        return callController.setSpeakerState(true)
    }

    override fun onCallReady() {
        super.onCallReady()
    }

    override fun onSpeaker() {
        subscribeSpeaker()
    }

    /**
     * pass is unused; the only effect is cancelling the pending unlock hang-up.
     */
    override fun showMessage(pass: String) {
        retryTimer?.cancel()
    }

    /**
     * Both after-reconnect states share one handler, and unlisted states are ignored. NoConnection
     * is the only branch that reaches handleCallResult.
     */
    override fun onCallStateChanged(newState: CallState, code: CalledPartyReturnCode) {
        when (newState) {
            CallState.NoConnection -> showNoConnectionState(code)
            CallState.OnHold -> showOnHoldState()
            CallState.Outgoing -> showOutgoingState()
            CallState.Incoming -> showIncomingState()
            CallState.Establishing -> showEstablishingState()
            CallState.Established -> showEstablishedState()
            CallState.IncomingAfterReconnect, CallState.OutgoingAfterReconnect -> showReconnectedState()
            CallState.Reconnecting -> showReconnectingState()
            else -> {}
        }
    }

    private fun showReconnectedState() {
        view.startPlayback()
        view.pausePlayback()
        view.hideOverlay()
    }

    private fun showReconnectingState() {
        view.startPlayback()
        view.pausePlayback()
        view.hideOverlay()
    }

    /**
     * Mute and speaker are refreshed from the controller, and the participant option is added;
     * handleCallResult and onViewPaused remove it.
     */
    private fun showEstablishedState() {
        view.startPlayback()
        view.showMenu()
        view.showHelp()
        view.expandHeader()
        updateMuteState()
        updateSpeakerState()

        callController.addParticipantOption(this)
    }

    private fun showEstablishingState() {
        view.startPlayback()
        view.showWelcome()
        view.expandHeader()
    }

    private fun showIncomingState() {
        view.hideOverlay()
    }

    private fun showOnHoldState() {
        view.startPlayback()
        view.hideOverlay()
    }

    private fun showOutgoingState() {
        view.hideWelcome()
        view.startPlayback()
        view.showNextPage()
        view.hideOverlay()

    }

    /**
     * The controller's code is passed on, so NoConnection with Busy ends in refreshList and
     * collapseHeader.
     */
    private fun showNoConnectionState(code: CalledPartyReturnCode) {
        view.startPlayback()
        view.hideOverlay()

        handleCallResult(code)
    }

    /**
     * The participant option is removed first for every code. For NoError, the hangUp scheduled
     * after 1000 is not stored in retryTimer, so showMessage cannot cancel it. Each other listed
     * code pairs refreshList with one view call, and unlisted codes get showError.
     */
    private fun handleCallResult(code: CalledPartyReturnCode) {
        callController.removeParticipantOption(this)

        when (code) {
            CalledPartyReturnCode.NoError -> {
                view.resetPosition()
                DelayedTasks.schedule({ hangUp() }, 1000)
            }
            CalledPartyReturnCode.Busy -> {
                view.refreshList()
                view.collapseHeader()
            }
            CalledPartyReturnCode.Unauthorized -> {
                view.refreshList()
                view.showPreviousPage()
            }
            CalledPartyReturnCode.Rejected -> {
                view.refreshList()
                view.stopPlayback()
            }
            CalledPartyReturnCode.NoAnswer -> {
                view.refreshList()
                view.scrollToTop()
            }
            else -> {
                view.refreshList()
                view.showError()
            }
        }
    }

    override fun isLocked(): Boolean {
        return callController.setSpeakerState(false)
    }

    override fun onReject() {
        answerCall()
    }

    /**
     * Minutes and seconds are both truncated by toInt. An elapsed value of 125000 gives time
     * 125.0, mins 2.083 and secs 5.0, so setSize(2, 5). Minutes are not wrapped into hours:
     * 3725000 gives setSize(62, 5).
     */
    override fun onTick(elapsed: Long) {
        val time = elapsed / 1000.0
        val mins = time / 60.0
        val secs = time % 60.0

        view.setSize(mins.toInt(), secs.toInt())
    }

    /**
     * Uses the same conversion as onTick for the final value, so 59999 shows setSize(0, 59).
     */
    override fun onFinish(elapsed: Long) {
        val time = elapsed / 1000.0
        val mins = time / 60.0
        val secs = time % 60.0

        view.setSize(mins.toInt(), secs.toInt())
    }

    override fun onCallEnded() {
        super.onCallEnded()
    }

    /**
     * Goes straight to hangUp without handleCallResult, so the return-code view updates are
     * skipped.
     */
    override fun onExit() {
        hangUp()
    }

}
