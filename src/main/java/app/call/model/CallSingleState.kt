/*
 * A call update for the UI: direction, unknown-caller flag, display name (empty when unknown),
 * state and error.
 */
package app.call.model

import app.signal.call.CallSingleType as CallDirectionType
import app.signal.call.CallErrorType
import app.signal.call.CallSingleStateTypesData as CallStateType

data class CallSingleState(val callDirection: CallDirectionType, val unknownUser: Boolean, val userName: String,
                           val stateType: CallStateType, val error: CallErrorType)
