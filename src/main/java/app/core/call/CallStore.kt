/*
 * Mutable record of one call: its start and end times, state, action, direction, and video and
 * active flags, plus a setter for the chat name.
 */
package app.core.call

import app.call.model.CallAction
import app.signal.call.CallSingleType as CallDirectionType
import app.signal.call.CallSingleStateTypesData as CallStateType

interface CallStore {
    var startTime: Long
    var endTime: Long
    var stateType: CallStateType
    var callAction: CallAction
    var direction: CallDirectionType
    var isVideo: Boolean
    var isActive: Boolean
    fun setChatName(chatName: String)
}
