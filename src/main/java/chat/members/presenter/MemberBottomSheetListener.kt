package chat.members.presenter

/** The member sheet's actions (MemberActionsListener) joined to the presenter's members. */
interface MemberBottomSheetListener : MemberActionsListener {
    fun onViewInfoClick(contactId: Long)
    fun onWriteClick(contactId: Long)
    fun onCallClick(contactId: Long)
    fun onDeleteClick(contactId: Long)
    override fun onMemberSelected(memberId: Long) = onViewInfoClick(memberId)
    override fun onMemberMessaged(memberId: Long) = onWriteClick(memberId)
    override fun onMemberCalled(memberId: Long) = onCallClick(memberId)
    override fun onMemberRemoved(memberId: Long) = onDeleteClick(memberId)
}
