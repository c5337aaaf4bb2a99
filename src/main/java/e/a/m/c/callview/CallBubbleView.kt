package e.a.m.c.callview

import app.call.overlay.CallOverlay
import app.chat.message.status.MessageStatus

/** The call bubble's part of the call: the state and duration the call service reports; the bubble goes once the call ends. */
class CallBubbleView(private val overlay: CallOverlay) : CallView {

    var state = MessageStatus.NOTHING
        private set
    var duration = 0L
        private set

    override fun onServiceCreated() {
        duration = 0L
    }

    override fun onServiceDestroyed() {
        state = MessageStatus.ENDED
        overlay.hide()
    }

    override fun onIncoming() {
        state = MessageStatus.INCOMING
    }

    override fun onIncomingPush() {
        state = MessageStatus.INCOMING_PUSH
    }

    override fun onOutgoing() {
        state = MessageStatus.OUTGOING
    }

    override fun onWaiting() {
        state = MessageStatus.OUTGOING
    }

    override fun onInProgress() {
        state = MessageStatus.IN_PROGRESS
    }

    override fun updateDuration(time: Long) {
        duration = time
    }
}
