package app.chat.groupcall

import app.chat.presenter.MediaEditorView

interface GroupChatView : MediaEditorView {

    fun setCallButtonEnabled(isEnabled: Boolean)

    fun showCallConfirmationDialog(name: String)

    override fun hideKeyboard()

    fun showChatId(chatId: Long)

    fun updateUnreadCount(unreadCount: Long)

    fun setMicrophoneMuted(muted: Boolean)

    fun setSpeakerOn(on: Boolean)

    fun showEmptyState()

    fun hideLoading2()

    fun setVideoEnabled(isEnabled: Boolean)

    fun setCallEnabled(isEnabled: Boolean)

    override fun showBlocked()

    fun hideBlocked()

    fun showAdBanner()

    fun showCallMenu()

    fun hideCallMenu()

    fun showChatTitle(title: String)

    fun showChatSubtitle(subtitle: String)

    fun showMessageAt(index: Int, chatId: Long)

    fun showParticipantCount(count: Int)

    fun makeCallIfHasPermission()

    fun showNotInGroup()

}
