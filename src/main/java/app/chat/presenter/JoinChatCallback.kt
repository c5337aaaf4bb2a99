/*
 * Resolves a Single from a join outcome: OK and ALREADY_MEMBER succeed with that value, and the
 * four listed failures error with a JoinChatException that carries it.
 */
package app.chat.presenter

import app.chat.model.JoinChatException
import app.chat.model.JoinChatResult
import io.reactivex.SingleEmitter

class JoinChatCallback(private val emitter: SingleEmitter<JoinChatResult>) : (JoinChatResult) -> Unit {

    override fun invoke(coreResult: JoinChatResult) {
        onJoinChatResult(coreResult)
    }

    private fun onJoinChatResult(coreResult: JoinChatResult) {
        when (coreResult) {
            JoinChatResult.OK,
            JoinChatResult.ALREADY_MEMBER -> {
                emitter.onSuccess(coreResult)
            }
            // Any enum value outside these branches reaches the empty else and sends nothing to
            // the emitter.
            JoinChatResult.INVALID_ID,
            JoinChatResult.INVALID_URL,
            JoinChatResult.NETWORK_ERROR,
            JoinChatResult.UNKNOWN_ERROR -> {
                emitter.onError(JoinChatException(coreResult, "Error join chat from chatId"))
            }
            else -> {
            }
        }
    }
}
