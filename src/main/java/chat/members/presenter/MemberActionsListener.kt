/*
 * Callbacks passed to the member bottom sheets, each receiving the id of the member acted on.
 */
package chat.members.presenter

interface MemberActionsListener {

    fun onMemberSelected(memberId: Long)

    fun onMemberCalled(memberId: Long)

    fun onMemberMessaged(memberId: Long)

    fun onMemberRemoved(memberId: Long)

    fun onMemberAdded(memberId: Long)

    fun onMemberBlocked(memberId: Long)

    fun onMemberUnblocked(memberId: Long)

}
