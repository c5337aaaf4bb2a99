/*
 * Converts a push-delivered incoming call into a Completable that finishes once the push event
 * arrives, recording call details first.
 */
package app.call.group

import app.chat.message.status.MessageStatus
import com.taldanex.apigen.iface.CallsManager
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Consumer
import timber.log.Timber

// Completes once the calls manager reports an incoming call delivered by push.
class IncomingCallSource(private val interactor: GroupCallInteractor) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Registering the subscription through setDisposable ties it to the Completable, so
        // disposing the Completable also ends the push subscription.
        emitter.setDisposable(interactor.gateway.callsManager.rx_incomingCallViaPush().subscribe(
            IncomingCallHandler(
                interactor,
                emitter
            ),
            ErrorLogger
        ))
        // This runs only after the subscription above exists, so the handler is already listening
        // when the manager is told about the push for this call id.
        interactor.gateway.callsManager.notifyAboutCallPush(interactor.callId)
    }

    class IncomingCallHandler(
        private val interactor: GroupCallInteractor,
        private val emitter: CompletableEmitter
    ) : Consumer<CallsManager.RX_incomingCallViaPush> {
        override fun accept(push: CallsManager.RX_incomingCallViaPush) {
            // Type and chat id are stored before completion, so downstream code that runs on
            // completion finds them set.
            interactor.callType = MessageStatus.INCOMING
            interactor.chatId = push.chatId
            emitter.onComplete()
        }
    }

    /**
     * Errors from the push stream are only logged, so the Completable then neither completes nor
     * fails.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }
}
