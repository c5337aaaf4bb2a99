/*
 * Runs the outgoing-call overlay. attachView restores the control set from viewState, loads the
 * contact's avatar and title, and shows the controller's current mute and speaker flags. Each
 * toggle method subscribes to a controller stream and mirrors every emitted flag into the view;
 * the speaker flag also goes into AudioManager. callController must be assigned before attachView
 * runs, and audioManager before toggleSpeaker runs.
 */
package app.call.outgoing

import app.base.Interactor
import android.Manifest
import android.media.AudioManager
import android.os.Bundle
import app.base.BasePresenter
import app.call.group2.CallControlsView
import app.call.group2.CallGroupStateView
import app.call.group2.CallOverlayView
import app.call.group.CallView
import app.di.context3.PermissionRequester
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OutgoingCallPresenter(private val baseView: CallGroupStateView) : BasePresenter<CallOverlayView, Interactor>(), CallControlsView {
    lateinit var callController: CallView
    lateinit var audioManager: AudioManager
    private var viewState: Int = 0

    /**
     * Without the saved key viewState becomes -1, and restoreViewState then shows no controls.
     */
    override fun restoreState(arguments: Bundle) {
        viewState = arguments.getInt("call_outgoing_view_state", -1)
    }

    override fun attachView() {
        restoreViewState()
        showChatInfo()
        view.showMute(callController.isMuted())
        view.showSpeaker(callController.isSpeakerOn())
    }

    fun restoreViewState() {
        when (viewState) {
            0 -> view.showSpeakerOn()
            1 -> view.showCallFailed()
            2 -> view.showOutgoing()
            3 -> view.hideControls()
            4 -> view.showHold()
        }
    }

    /**
     * Loads on the io scheduler and returns to the main thread before setting avatar and title;
     * errors are only logged.
     */
    private fun showChatInfo() {
        callController.observeContact()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    view.showAvatar(info.photo)
                    view.showTitle(info.chatName)
                }, ChatInfoErrorHandler)
                .autoDispose()
    }

    /**
     * recall is passed as the callback for the RECORD_AUDIO check; when it runs it starts a new
     * call and shows the speaker-on controls on success.
     */
    override fun requestAudioPermission() {
        permission.checkPermission(Manifest.permission.RECORD_AUDIO,
                this::recall)
    }

    override fun showMembers() {
        callController.showCall()
        baseView.finishCall()
    }

    override fun showEndButton() {

    }

    private fun recall() {
        callController.startNewCall(false)
                .subscribe({ view.showSpeakerOn() }, RecallErrorHandler)
                .autoDispose()
    }

    /**
     * Each call adds another subscription to observeMuteState; no scheduler is set, so the view is
     * updated on whatever thread the stream emits on.
     */
    override fun toggleMute() {
        callController.observeMuteState()
                .subscribe({ view.showMute(it) }, MuteErrorHandler)
                .autoDispose()
    }

    /**
     * Every emitted flag updates both the speaker control and the system speakerphone, so the two
     * stay in step.
     */
    override fun toggleSpeaker() {
        callController.observeVideoState()
                .subscribe({ checked ->
                    view.showSpeaker(checked)
                    audioManager.isSpeakerphoneOn = checked
                },
                        SpeakerErrorHandler)
                .autoDispose()
    }

    /**
     * This handler and the ones below only log the error.
     */
    object RecallErrorHandler : Consumer<Throwable> {

        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    object ChatInfoErrorHandler : Consumer<Throwable> {

        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    object MuteErrorHandler : Consumer<Throwable> {

        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    object SpeakerErrorHandler : Consumer<Throwable> {

        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }
}
