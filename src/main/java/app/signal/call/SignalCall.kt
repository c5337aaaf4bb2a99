/*
 * Holds one call state transition: the chat, the direction, the previous and new state, and the
 * error.
 */
package app.signal.call

data class SignalCall(
        val chatId: Long,
        val direction: CallSingleType,
        val previousStateType: CallSingleStateTypesData,
        val stateType: CallSingleStateTypesData,
        val error: CallErrorType,
)
