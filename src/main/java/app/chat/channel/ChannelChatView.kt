package app.chat.channel

import app.chat.presenter.MediaEditorView
import app.messages.webpage.Message2

interface ChannelChatView : MediaEditorView {

    fun showChannelName(name: String)

    fun showChannelDeleted()

    fun setInputEnabled(enabled: Boolean)

    fun showMemberKicked(member: Long)

    fun showChatClosed(member: Long)

    fun showConfirmDialog()

    fun showRoleChanged(member: Long)

    fun showEmptyState()

    fun showMessageRead(messageId: Long)

    fun hideProgress()

    fun showProgress2()

    fun showErrorDialog()

    fun showChannelTitle(title: String)

    fun showMemberAdded(member: Long)

    fun dismissDialog()

    fun showDeliveryStatus(messageId: Long)

    fun showKeyboard2()

    fun showMemberLeft(member: Long)

    fun showMessageOptions(messageId: Message2)

    fun showUnreadCount(count: Long)

    fun showMemberMuted(member: Long)

    fun showMemberPromoted(member: Long)

    fun showMessageInfo(messageId: Message2)

    fun showMessageDeleted(messageId: Long)

    fun setSendEnabled(enabled: Boolean)

    fun showMessageMenu(message: Message2)

    fun showRetryCount(count: Int)

    fun showMemberUnmuted(member: Long)

    fun showMemberBanned(member: Long)

    fun showMemberDemoted(member: Long)

}
