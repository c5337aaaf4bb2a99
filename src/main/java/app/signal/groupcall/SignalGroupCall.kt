/*
 * Identifies a group call by chat id and direction.
 */
package app.signal.groupcall

import app.signal.call.CallSingleType

data class SignalGroupCall(
    val chatId: Long,
    val direction: CallSingleType
)
