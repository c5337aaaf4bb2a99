/*
 * Logs a fixed debug message through Timber each time it runs.
 */
package app.chat.channel

import io.reactivex.functions.Action
import timber.log.Timber

object LeaveChannelLogAction : Action {
    override fun run() = Timber.d("onLeaveChannelConfirm")
}
