package app.call.push

import android.content.Context
import android.content.Intent
import app.chat.api.ChatListener
import app.chat.message.status.MessageStatus
import app.core.call.CallController
import app.core.notify.PushCallData
import com.taldanex.features.call_screen.foreground_service.CallService
import com.taldanex.features.call_screen.single.CallActivity

/**
 * The call router (the callRouter of [CallPresenter]): starts the call service with the call's action and opens the
 * call screen; an incoming group call opens the group call screen.
 */
class CallRouter(
    private val context: Context,
    private val callController: CallController
) : ChatListener {

    private var callAction = ""

    /** The action the call service is started with when the call screen opens next. */
    override fun onError(message: String) {
        callAction = message
    }

    /** Opens the call screen: the call service with the call's action, then the 1:1 call screen. */
    override fun onDisconnected() {
        context.startService(Intent(context, CallService::class.java).setAction(callAction))
        context.startActivity(Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A call came by push: the screen of an incoming push call. */
    override fun onMessage(call: PushCallData) {
        onError("action_incoming_push")
        onDisconnected()
    }

    /** The call ended by push before the call service ran: nothing of it stays. */
    override fun onConnected() {
        context.stopService(Intent(context, CallService::class.java))
    }

    /** An incoming group call in the chat [timeoutMs]: the group call screen. */
    override fun onTimeout(timeoutMs: Long) {
        context.startService(Intent(context, CallService::class.java).setAction("action_incoming"))
        callController.setCallDirection(timeoutMs, MessageStatus.INCOMING)
    }
}
