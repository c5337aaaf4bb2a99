/*
 * Navigation and prompt callbacks for the channel chat screen, on top of those from MediaListView.
 */
package app.chat.channel

import app.chat.presenter.MediaListView

interface ChannelChatRouter: MediaListView {

    fun openChannelInfo()

    fun closeScreen()

    fun showRetryPrompt()

    fun openMemberList()

    fun showLeaveDialog()

    fun deleteChannel()

    fun copyLink(messageId: Long)

    fun onJoinChat()
}
