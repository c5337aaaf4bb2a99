/*
 * Handles a resolved URL for a Single of RequestProcessUrl: internal join-chat links go on to a
 * join request, and other resolved URLs succeed at once.
 */
package app.chat.presenter

import app.chat.model.ChatActionResult
import app.chat.model.ChatInviteSource
import app.chat.model.RequestProcessUrl
import app.chat.model.UrlType
import io.reactivex.SingleEmitter

class UrlResolveCallback(private val chatInteractor: ChatInteractor,
                         private val url: String,
                         private val emitter: SingleEmitter<RequestProcessUrl>) : (RequestProcessUrl, ChatActionResult) -> Unit {

    override fun invoke(urlInfo: RequestProcessUrl, result: ChatActionResult) {
        onUrlResolved(urlInfo, result)
    }

    private fun onUrlResolved(urlInfo: RequestProcessUrl, result: ChatActionResult) {
        when (result) {
            // NETWORK_ERROR takes the same path as OK; every other result leaves the emitter
            // untouched.
            ChatActionResult.OK,
            ChatActionResult.NETWORK_ERROR -> {
                if (urlInfo.type == UrlType.INTERNAL_URL &&
                    urlInfo.internalType == ChatInviteSource.JOIN_CHAT) {
                    // The Single completes later, when JoinResultCallback receives the join result
                    // and emits urlInfo with that result attached.
                    chatInteractor.chatRepository.requestJoinChat(
                        urlInfo.processUrl,
                        JoinResultCallback(urlInfo, emitter)
                    )
                } else {
                    emitter.onSuccess(urlInfo)
                }
            }
            else -> {
            }
        }
    }
}
