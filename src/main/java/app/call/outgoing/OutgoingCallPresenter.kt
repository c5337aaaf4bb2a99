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

    override fun restoreState(arguments: Bundle) {
        viewState = arguments.getInt("call_outgoing_view_state", -1)
    }

    override fun onViewInit() {
        restoreViewState()
        showChatInfo()
        view.showMute(callController.isMuted)
        view.showSpeaker(callController.isSpeakerOn)
    }

    fun restoreViewState() {
        when (viewState) {
            0 -> view.showWaitingState()
            1 -> view.showCallingState()
            2 -> view.showCanceledState()
            3 -> view.showConnectionFailedState()
            4 -> view.showCallInProgress()
        }
    }

    private fun showChatInfo() {
        callController.getChatInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    view.showChatAvatar(info.photo)
                    view.showChatName(info.chatName)
                }, ChatInfoErrorHandler)
                .autoDispose()
    }

    override fun requestAudioPermission() {
        PermissionRequester.checkPermission(context, Manifest.permission.RECORD_AUDIO,
                this::recall)
    }

    override fun showMembers() {
        callController.showCall()
        baseView.finishCall()
    }

    override fun showEndButton() {

    }

    private fun recall() {
        callController.makeCall()
                .subscribe({ view.showWaitingState() }, RecallErrorHandler)
                .autoDispose()
    }

    override fun onMuteClick() {
        callController.changeMute()
                .subscribe({ view.showMute(it) }, MuteErrorHandler)
                .autoDispose()
    }

    override fun onSpeakerClick() {
        callController.changeSpeaker()
                .subscribe({ checked ->
                    view.showSpeaker(checked)
                    audioManager.isSpeakerphoneOn = checked
                },
                        SpeakerErrorHandler)
                .autoDispose()
    }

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
