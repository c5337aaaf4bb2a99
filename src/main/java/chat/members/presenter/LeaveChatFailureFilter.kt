/*
 * Lets a leave-chat result through only when its status is anything other than Ok.
 */
package chat.members.presenter

import app.chat.result.LeaveChatResult
import app.core.model.LeaveChatStatus
import io.reactivex.functions.Predicate

object LeaveChatFailureFilter: Predicate<LeaveChatResult> {

  override fun test(leaveChatResult: LeaveChatResult): Boolean = leaveChatResult.result != LeaveChatStatus.Ok

}
