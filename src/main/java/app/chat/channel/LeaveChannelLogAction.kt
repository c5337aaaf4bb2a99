package app.chat.channel

import io.reactivex.functions.Action

object LeaveChannelLogAction : Action {
    override fun run() = o.a.a.a("onLeaveChannelConfirm")
}
