package chat.members.presenter

import app.core.model.ChatMemberRole
import io.reactivex.functions.Predicate

object AdminFilter: Predicate<ChatMemberRole> {

  override fun test(role: ChatMemberRole): Boolean = role == ChatMemberRole.Admin

}
