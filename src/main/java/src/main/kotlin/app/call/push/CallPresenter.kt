/*
 * Turns call pushes and call repository streams into routing calls on the injected ChatListener.
 * The five lateinit dependencies must be set before onCreate or any push handler runs; otherwise
 * the first access throws UninitializedPropertyAccessException. onCreate subscribes to three
 * streams (single-call start, the call subject and incoming group calls) and keeps all three
 * subscriptions in one CompositeDisposable, which onDestroy clears. The push handlers check core
 * state to decide whether to start the core, notify the call service and route.
 */
package app.call.push

import app.chat.api.ChatListener
import app.core.control.CoreGateway
import app.core.notify.PushCallData
import app.core.notify.PushEndCallData
import app.core.state.CoreStateSource
import app.signal.call.CallSingleType
import app.signal.call.SignalCall
import app.signal.call.SignalCallService
import app.signal.groupcall.GroupCallSource
import app.signal.groupcall.SignalGroupCall
import com.taldanex.features.call_screen.foreground_service.CallService
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Конкретная реализация [CallLifecycle] компонента для ядра. Хранит и контролирует бизнес-логику
 * обработки событий пушей о звонках
 */
class CallPresenter : CallLifecycle {

    lateinit var callsRepository: SignalCallService
    lateinit var coreStateRepository: CoreStateSource
    lateinit var coreApiRepository: CoreGateway
    lateinit var callRouter: ChatListener
    lateinit var callsGroupRepository: GroupCallSource


    /**
     * A single container for every subscription, so that onCreate and onDestroy can drop them
     * together; clear keeps the container usable for a later onCreate.
     */
    private val disposables = CompositeDisposable()


    override fun onCreate() {
        /* Для закрытия текущих подписок */
        disposables.clear()

        disposables.add(
                callsRepository.signalStartSingleCall().subscribe( Consumer<SignalCall> { call ->
                    Timber.d("!!!! signalStartSingleCall stateType=${call.stateType}")
                    // An Incoming direction routes with action_incoming and every other direction
                    // routes with action_outgoing; both paths then call onDisconnected on the
                    // router.
                    when (call.direction) {
                        CallSingleType.Incoming -> openIncomingCall()
                        else -> openOutgoingCall()
                    }
                }, CallPresenter.StartCallErrorLogger.instance))
        // Any emission of the call subject opens the outgoing route, whatever the contents of the
        // emitted call.
        disposables.add(
                callsRepository.getSignalCallSubject().subscribe(
                Consumer<SignalCall> {
                    openOutgoingCall()
                }, CallPresenter.EndCallErrorLogger.instance))
        // Only this stream is moved to the Android main thread; the two single-call streams have
        // no observeOn, so their routing runs on whichever thread emits.
        disposables.add(callsGroupRepository.signalIncomingCall().observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer<SignalGroupCall> { groupCall ->
                    onGroupStateChanged(groupCall.chatId)
                }, CallPresenter.ChatIdErrorLogger.instance))
    }

    override fun onDestroy() {
        disposables.clear()
        Timber.d("!!!! onDestroy")
    }

    /**
     * The core is started first if it is stopped. The push is forwarded to the call service and
     * the router only when no call is in progress, so a push that arrives during a call goes no
     * further than the core check.
     */
    override fun onPushCall(pushCallData: PushCallData) {

        if (!coreStateRepository.isCoreStarted()) {
            coreApiRepository.startCoreIfStopped()
        }

        if (!coreStateRepository.isCallInProgress) {
            callsRepository.notifyCallPush(pushCallData.callId, pushCallData.callCallerKey)
            callRouter.onMessage(pushCallData)
        }
    }

    override fun onPushEndCall(pushEndCallData: PushEndCallData) {
        // The end-call id is reported in both branches; the ended-via-push notice and the
        // onConnected routing follow only when no call is in progress and CallService is not
        // running.
        if (coreStateRepository.isCallInProgress) {
            callsRepository.notifyCallEndPush(pushEndCallData.callId)
        } else {
            callsRepository.notifyCallEndPush(pushEndCallData.callId)
            /* Завершение через пуш только если CallService не запущен */
            if (!CallService.isRunning) {
                callsRepository.notifyCallEndedViaPush()
                callRouter.onConnected()
            }
        }
    }

    private fun onGroupStateChanged(chatId: Long) = callRouter.onTimeout(chatId)

    private fun routeToCallScreen() {
        callRouter.onDisconnected()
    }

    private fun routeWithAction(action: String) {
        callRouter.onError(action)
    }

    /**
     * Routes the action string first and then the screen route; openOutgoingCall follows the same
     * order.
     */
    private fun openIncomingCall() {
        routeWithAction("action_incoming")
        routeToCallScreen()
    }

    private fun openOutgoingCall() {
        routeWithAction("action_outgoing")
        routeToCallScreen()
    }


    /**
     * Stateless error consumers that only log the throwable through Timber; onCreate reuses the
     * companion instance on every subscription.
     */
    class StartCallErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }

        companion object {
            val instance = StartCallErrorLogger()
        }
    }

    class EndCallErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }

        companion object {
            val instance = EndCallErrorLogger()
        }
    }

    class ChatIdErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }

        companion object {
            val instance = ChatIdErrorLogger()
        }
    }
}
