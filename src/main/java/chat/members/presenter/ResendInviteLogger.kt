package chat.members.presenter

import app.core.model.ChatMemberRole
import io.reactivex.functions.Consumer
import timber.log.Timber

object ResendInviteLogger: Consumer<ChatMemberRole> {

  override fun accept(role: ChatMemberRole?) {
    Timber.d("onResendInviteClicked")
  }

}
