/*
 * Writes a fixed debug log line for each role it receives and ignores the role value.
 */
package chat.members.presenter

import com.taldanex.apigen.enums.ChatMemberRole
import io.reactivex.functions.Consumer
import timber.log.Timber

object ResendInviteLogger: Consumer<ChatMemberRole> {

  override fun accept(role: ChatMemberRole?) {
    Timber.d("onResendInviteClicked")
  }

}
