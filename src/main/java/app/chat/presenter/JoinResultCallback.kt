/*
 * Completes a Single with the URL info once the join request result is attached.
 */
package app.chat.presenter

import app.chat.model.RequestJoinChat
import app.chat.model.RequestProcessUrl
import io.reactivex.SingleEmitter

class JoinResultCallback(private val urlInfo: RequestProcessUrl,
                         private val emitter: SingleEmitter<RequestProcessUrl>) : (RequestJoinChat) -> Unit {

    override fun invoke(result: RequestJoinChat) {
        onJoinResult(result)
    }

    private fun onJoinResult(result: RequestJoinChat) {
        // Changes the passed RequestProcessUrl in place and emits that same instance, so the
        // caller's reference also sees requestJoinChat.
        urlInfo.requestJoinChat = result
        emitter.onSuccess(urlInfo)
    }
}
