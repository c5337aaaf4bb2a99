/*
 * Receives call lifecycle notifications. Every callback has an empty default body, so implementers
 * override only the events they need.
 */
package app.call.group

import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.CalledPartyReturnCode

interface CallEventListener {
    fun onCallReady() {}
    fun onCallStateChanged(newState: CallState, code: CalledPartyReturnCode) {}
    fun onCallEnded() {}
}
