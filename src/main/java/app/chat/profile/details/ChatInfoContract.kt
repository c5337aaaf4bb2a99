package app.chat.profile.details

/**
 * Actions of the chat info screens (group, channel and comment chat profiles)
 */
interface ChatInfoContract {

    fun setChatId(chatId: Long)

    fun onMuteChanged(muteOn: Boolean)

    fun onLeaveChatClick()

    fun onLeaveChatConfirmed()

    fun onCloseChatDone()

    fun onJoinChat()

    fun onDeleteChatClick()

    fun onDeleteAndCloseClick()

    fun onShareLinkClick()

    fun openChatMembers()

    fun openChatSettings()

    fun onMembersChatClick()
}
