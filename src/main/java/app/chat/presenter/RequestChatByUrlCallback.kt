/*
 * Callback that settles a Single from a join-chat-by-URL request: OK and ALREADY_MEMBER both
 * succeed with the chat id, while the four listed failures fail with a JoinChatException carrying
 * the result.
 */
package app.chat.presenter

import app.chat.model.JoinChatException
import app.chat.model.JoinChatResult
import app.chat.model.RequestJoinChat
import io.reactivex.SingleEmitter

class RequestChatByUrlCallback(private val emitter: SingleEmitter<Long>) : (RequestJoinChat) -> Unit {

    override fun invoke(requestChatByUrl: RequestJoinChat) {
        when (requestChatByUrl.result) {
            JoinChatResult.OK,
            JoinChatResult.ALREADY_MEMBER -> emitter.onSuccess(requestChatByUrl.chatId)
            JoinChatResult.INVALID_URL,
            JoinChatResult.INVALID_ID,
            JoinChatResult.NETWORK_ERROR,
            JoinChatResult.UNKNOWN_ERROR -> emitter.onError(JoinChatException(requestChatByUrl.result, "RequestGetOrCreateChatByUrl ${requestChatByUrl.result}"))
            else -> {}
        }
    }
}
