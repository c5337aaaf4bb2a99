/*
 * Passes a chat member role through only when it equals the Admin role.
 */
package chat.members.presenter

import com.taldanex.apigen.enums.ChatMemberRole
import io.reactivex.functions.Predicate

object AdminFilter: Predicate<ChatMemberRole> {

  override fun test(role: ChatMemberRole): Boolean = role == ChatMemberRole.Admin

}
