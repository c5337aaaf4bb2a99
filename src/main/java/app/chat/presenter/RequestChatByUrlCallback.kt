package app.chat.presenter

import app.chat.model.JoinChatException
import app.chat.model.JoinChatResult
import app.chat.model.RequestJoinChat
import g.a.x

class RequestChatByUrlCallback(private val emitter: x<Long>) : (RequestJoinChat) -> Unit {

    override fun invoke(requestChatByUrl: RequestJoinChat) {
        when (requestChatByUrl.result) {
            JoinChatResult.OK,
            JoinChatResult.ALREADY_MEMBER -> emitter.b(requestChatByUrl.chatId)
            JoinChatResult.INVALID_URL,
            JoinChatResult.INVALID_ID,
            JoinChatResult.NETWORK_ERROR,
            JoinChatResult.UNKNOWN_ERROR -> emitter.a(JoinChatException(requestChatByUrl.result, "RequestGetOrCreateChatByUrl ${requestChatByUrl.result}"))
            else -> {}
        }
    }
}
