/*
 * Turns a triple of sender id, sender role and member role into exactly one call on the
 * presenter's view for this member.
 */
package chat.members.presenter

import app.core.features.main.members.list.MemberStatus
import app.chat.model.ChatMemberRole
import io.reactivex.functions.Consumer

class MemberRoleMapper(
  private val memberId: Long,
  private val presenter: ChatMembersPresenter2,
) : Consumer<Triple<Long, ChatMemberRole?, ChatMemberRole>> {

  override fun accept(triple: Triple<Long, ChatMemberRole?, ChatMemberRole>) {
    val senderId = triple.first
    val senderRole = triple.second
    val memberRole = triple.third

    // When the sender is this member, the current-role view is shown and both roles in the triple
    // are ignored.
    if(memberId == senderId) {
      presenter.view.showCurrentRole(presenter, memberId)
    } else {
      // Admin maps to ADMIN, PendingUser to INVITED, and every other role to USER; this when is
      // used as a value, so adding a role makes it fail to compile until that role is mapped.
      val role = when(memberRole) {
        ChatMemberRole.Admin -> MemberStatus.ADMIN
        ChatMemberRole.PendingUser -> MemberStatus.INVITED
        ChatMemberRole.Excluded,
        ChatMemberRole.InvalidId,
        ChatMemberRole.NotJoinedUser,
        ChatMemberRole.User -> MemberStatus.USER
      }

      val isCurrentMember = false
      // The remove-admin option is offered only when the sender is an admin; a null sender role
      // counts as not admin.
      val showRemoveAdmin = senderRole == ChatMemberRole.Admin

      presenter.view.showMemberRole(presenter, memberId, role, isCurrentMember, showRemoveAdmin)
    }
  }
}
