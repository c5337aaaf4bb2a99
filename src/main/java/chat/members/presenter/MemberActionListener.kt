/*
 * Callback for removing a chat member, who is identified by user id.
 */
package chat.members.presenter

interface MemberActionListener {

  fun onRemoveMember(userId: Long)

}
