package app.call.push

import app.chat.api.ChatListener
import app.core.control.CoreGateway
import app.core.notify.PushCallData
import app.core.notify.PushEndCallData
import app.core.state.CoreStateSource
import app.signal.call.CallDirectionType
import app.signal.call.SignalCall
import app.signal.call.SignalCallService
import app.signal.groupcall.GroupCallSource
import app.signal.groupcall.SignalGroupCall
import com.taldanex.features.call_screen.foreground_service.CallService
import io.reactivex.functions.Consumer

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


    private val disposables = g.a.c0.a()


    override fun onCreate() {
        /* Для закрытия текущих подписок */
        disposables.d()

        disposables.b(
                callsRepository.signalStartSingleCall2().b0( Consumer<SignalCall> { call ->
                    o.a.a.a("!!!! signalStartSingleCall stateType=${call.stateType}")
                    when (call.direction) {
                        CallDirectionType.Incoming -> openIncomingCall()
                        else -> openOutgoingCall()
                    }
                }, CallPresenter.StartCallErrorLogger.instance))
        disposables.b(
                callsRepository.getSignalCallSubject().b0(
                Consumer<SignalCall> {
                    openOutgoingCall()
                }, CallPresenter.EndCallErrorLogger.instance))
        disposables.b(callsGroupRepository.signalIncomingCall2().W(g.a.b0.c.a.a()).b0(
                Consumer<SignalGroupCall> { groupCall ->
                    onGroupStateChanged(groupCall.chatId)
                }, CallPresenter.ChatIdErrorLogger.instance))
    }

    override fun onDestroy() {
        disposables.d()
        o.a.a.a("!!!! onDestroy")
    }

    override fun onPushCall(pushCallData: PushCallData) {

        if (!coreStateRepository.isCoreStarted) {
            coreApiRepository.startCoreIfStopped()
        }

        if (!coreStateRepository.isCallInProgress) {
            callsRepository.notifyCallPush(pushCallData.callId, pushCallData.callCallerKey)
            callRouter.onMessage(pushCallData)
        }
    }

    override fun onPushEndCall(pushEndCallData: PushEndCallData) {
        if (coreStateRepository.isCallInProgress) {
            callsRepository.notifyCallEndPush(pushEndCallData.callId)
        } else {
            callsRepository.notifyCallEndPush(pushEndCallData.callId)
            /* Завершение через пуш только если CallService не запущен */
            if (!CallService.isRunning()) {
                callsRepository.notifyCallEndedViaPush()
                callRouter.onConnected()
            }
        }
    }

    private fun onGroupStateChanged(chatId: Long) = callRouter.onTimeout(chatId)

    private fun routeToCallScreen() {
        callRouter.openCallScreen()
    }

    private fun routeWithAction(action: String) {
        callRouter.setCallAction(action)
    }

    private fun openIncomingCall() {
        routeWithAction("action_incoming")
        routeToCallScreen()
    }

    private fun openOutgoingCall() {
        routeWithAction("action_outgoing")
        routeToCallScreen()
    }


    class StartCallErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            o.a.a.c(t)
        }

        companion object {
            val instance = StartCallErrorLogger()
        }
    }

    class EndCallErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            o.a.a.c(t)
        }

        companion object {
            val instance = EndCallErrorLogger()
        }
    }

    class ChatIdErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            o.a.a.c(t)
        }

        companion object {
            val instance = ChatIdErrorLogger()
        }
    }
}
