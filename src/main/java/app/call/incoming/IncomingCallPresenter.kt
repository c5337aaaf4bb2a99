/*
 * Drives the incoming-call screen as a small state machine kept in viewState. attachView first
 * shows the controls for the saved state, then reacts to each container state the controller
 * emits. A closed state selects password, PIN or automatic opening, and showStatus sends user
 * input to the matching open call. Every open result goes through onContainerOpenResult, which
 * either moves to state 3 or falls back. callController is lateinit and must be assigned before
 * attachView runs.
 */
package app.call.incoming

import app.base.Interactor
import android.os.Bundle
import android.text.TextUtils
import app.base.BasePresenter
import app.call.group2.CallActivityView
import app.call.group2.CallGroupStateView
import app.call.group2.ChatCallView
import app.call.group2.ChatInfo
import app.call.group.CallView
import app.container.ContainerState
import com.taldanex.apigen.enums.OpenContainerResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class IncomingCallPresenter(private val baseView: CallGroupStateView) : BasePresenter<ChatCallView, Interactor>(), CallActivityView {
    lateinit var callController: CallView

    // 0 - password entry, 1 - PIN entry, 3 - container opened
    private var viewState: Int = 0

    /**
     * A missing key yields -1, which no when branch matches, so no controls are shown and
     * showStatus and showName ignore input until a container state arrives.
     */
    override fun restoreState(arguments: Bundle) {
        viewState = arguments.getInt("call_incoming_view_state", -1)
    }

    override fun attachView() {
        callController.getCallRepository()
                .subscribeOn(Schedulers.single())
                .subscribe(this::showChatInfo, NotifyPushErrorHandler)
                .autoDispose()

        // doOnSubscribe shows the controls for the current viewState at subscription, before any
        // container state is delivered; each later state is then handled by routDependOn on the
        // main thread.
        callController.observeCallerInfo()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showViewBy(viewState) }
                .subscribe(this::routDependOn, ViewInitErrorHandler)
                .autoDispose()
    }

    /**
     * Every closed state calls showRetry and records the matching viewState. For example,
     * CLOSED_BY_PIN sets 1 and shows the PIN controls through showMuted, while CLOSED_BY_AUTO sets
     * 3 and starts opening the default container without user input. OPENED and any other state
     * only load chat info and leave viewState unchanged.
     */
    private fun routDependOn(containerState: ContainerState) {
        when (containerState) {
            ContainerState.CLOSED_BY_AUTO -> {
                view.showRetry()
                viewState = 3
                openByAuto()
            }
            ContainerState.CLOSED_BY_PASS -> {
                view.showRetry()
                viewState = 0
                showViewBy(0)
            }
            ContainerState.CLOSED_BY_PIN -> {
                view.showRetry()
                viewState = 1
                showViewBy(1)
            }
            ContainerState.OPENED -> showChatInfo()
            else -> showChatInfo()
        }
    }

    /**
     * doOnSuccess calls showActions before ChatInfoConsumer hands the loaded info to the view;
     * errors are only logged.
     */
    private fun showChatInfo() {
        callController.observeContact()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { view.showActions() }
                .subscribe(ChatInfoConsumer(view), ShowChatInfoErrorHandler)
                .autoDispose()
    }

    /**
     * Codes 2 and 4 are never assigned in this class and can only come from restoreState; any code
     * outside 0 to 4, such as the -1 default, changes nothing.
     */
    private fun showViewBy(viewState: Int) {
        when (viewState) {
            1 -> view.showMuted()
            2, 3 -> view.showDecline()
            0 -> view.showAnswer()
            4 -> view.hideControls()
        }
    }

    /**
     * Submitted text is treated as a PIN in state 1 and as a password in state 0; in state 3 or
     * any other state it is dropped.
     */
    override fun showStatus(password: String) {
        when (viewState) {
            1 -> openByPin(password)
            0 -> openByPass(password)
        }
    }

    /**
     * Passes true to setMuted only when the input suits the current mode: a PIN needs exactly four
     * characters, so "123" gives false and "1234" gives true, while a password only needs to be
     * non-empty.
     */
    override fun showName(password: String) {
        when (viewState) {
            1 -> view.setMuted(password.length == 4)
            0 -> view.setMuted(!TextUtils.isEmpty(password))
        }
    }

    override fun showCallStatus() {
        callController.dismissCall()
        view.setSpeakerEnabled(false)
    }

    override fun showConnecting() {
        callController.hideCall()
        baseView.finishCall()
    }

    override fun showRinging() {
        baseView.finishCall()
        view.setSpeakerEnabled(true)
    }

    override fun hangUp() {
        baseView.finishCall()
        view.setSpeakerEnabled(true)
    }

    override fun requestAudioPermission() {
        callController.startNewCall(false)
                .subscribe({}, { Timber.e(it) })
                .autoDispose()
    }

    /**
     * All three open methods share one pipeline: showReconnecting on subscribe, showActions on
     * error before the handler logs it, and every result routed to onContainerOpenResult.
     */
    private fun openByAuto() {
        callController.openDefaultContainer()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showReconnecting() }
                .doOnError { view.showActions() }
                .subscribe(this::onContainerOpenResult, OpenAutoErrorHandler)
                .autoDispose()
    }

    private fun openByPass(password: String) {
        callController.openContainer2(password)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showReconnecting() }
                .doOnError { view.showActions() }
                .subscribe(this::onContainerOpenResult, OpenPassErrorHandler)
                .autoDispose()
    }

    private fun openByPin(pin: String) {
        callController.openChatContainer(pin)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showReconnecting() }
                .doOnError { view.showActions() }
                .subscribe(this::onContainerOpenResult, OpenPinErrorHandler)
                .autoDispose()
    }

    /**
     * Ok and AlreadyOpened both count as success; any other result except WrongPass is logged by
     * name and only restores the actions, leaving viewState as it was.
     */
    private fun onContainerOpenResult(result: OpenContainerResult) {
        when (result) {
            OpenContainerResult.WrongPass -> onWrongPassword()
            OpenContainerResult.Ok, OpenContainerResult.AlreadyOpened -> onOpenSuccess()
            else -> {
                Timber.e(result.name)
                view.showActions()
            }
        }
    }

    private fun onOpenSuccess() {
        view.showActions()
        viewState = 3
        showViewBy(3)
    }

    /**
     * A wrong PIN in state 1 drops back to password entry: viewState becomes 0 and showAnswer is
     * shown. In any other state, such as a wrong password in state 0, showCallEnded and
     * showLoading are called and viewState stays put.
     */
    private fun onWrongPassword() {
        when (viewState) {
            1 -> {
                viewState = 0
                showViewBy(0)
                view.showActions()
            }
            else -> {
                view.showCallEnded()
                view.showLoading()
                view.showActions()
            }
        }
    }

    internal class ChatInfoConsumer(private val view: ChatCallView) : Consumer<ChatInfo> {
        override fun accept(chatInfo: ChatInfo) {
            view.showChatInfo(chatInfo)
        }
    }

    /**
     * This handler and the ones below only log the throwable, so a failed chain leaves the view as
     * its side effects last set it.
     */
    internal object ShowChatInfoErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }

    object ViewInitErrorHandler : Consumer<Throwable> {

        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    object NotifyPushErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    object OpenPassErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    object OpenPinErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }

    object OpenAutoErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e(e)
        }
    }
}
