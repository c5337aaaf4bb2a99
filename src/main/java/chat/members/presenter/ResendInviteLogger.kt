package chat.members.presenter

import app.core.model.ChatMemberRole
import io.reactivex.functions.Consumer

object ResendInviteLogger: Consumer<ChatMemberRole> {

  override fun accept(role: ChatMemberRole?) {
    o.a.a.a("onResendInviteClicked")
  }

}
