package chat.members.presenter

/** The members screen's presenter: the fragment's calls (ChatMembersRouter) joined to the presenter's members. */
interface ChatMembersPresenterContract : ChatMembersRouter {
    fun onMembersChannelClick(contactId: Long)
    fun onAddMembersClick()
    override fun openContactProfile(contactId: Long) = onMembersChannelClick(contactId)
    override fun finishScreen() = onAddMembersClick()
    override fun showNoConnection() = onViewInitialized()
}
