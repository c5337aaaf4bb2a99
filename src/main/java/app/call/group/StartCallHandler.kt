/*
 * Bridges the calls manager's start-call callback into a Single. The chat id argument is dropped,
 * and only the result is emitted.
 */
package app.call.group

import com.taldanex.apigen.enums.StartNewCallResult
import com.taldanex.apigen.iface.CallsManager
import io.reactivex.SingleEmitter

class StartCallHandler(private val emitter: SingleEmitter<StartNewCallResult>) :
    CallsManager.StartNewCallDelegate {
    override fun invoke(chatId: Long, res: StartNewCallResult) = emitter.onSuccess(res)
}
