/*
 * Passes only leave results equal to LeaveChatResult2.Ok; every other result is filtered out.
 */
package app.chat.channel

import app.chat.model.ResultStatus
import app.chat.result.LeaveChatResult
import io.reactivex.functions.Predicate

object LeaveOkFilter : Predicate<LeaveChatResult> {
    override fun test(it: LeaveChatResult): Boolean {
        return it.result == app.chat.model.LeaveChatResult2.Ok
    }
}
