/*
 * Declares what the group chat screen can show, on top of MediaEditorView. The abstract members
 * are what an implementing screen must provide. The default members after them use the presenter's
 * names and only forward to one other member, sometimes passing an argument on under a different
 * parameter name.
 */
package app.chat.groupcall

import app.chat.presenter.MediaEditorView

interface GroupChatView : MediaEditorView {

    fun setCallButtonEnabled(isEnabled: Boolean)

    fun showCallConfirmationDialog(name: String)

    /**
     * Re-declared abstract with override, so every implementer must provide it.
     */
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


    // the presenter's names for what the screen shows
    fun showAlertNeedBuySubscription()

    fun closeView()

    /**
     * Overriding a target member changes what each default forwarding to it does, since these
     * defaults add no logic of their own.
     */
    fun showAnotherCallMessage() = showAnotherCall()

    fun changeMenuCallState(active: Boolean) = setSpeakerOn(active)

    fun setActiveCallState(count: Int, time: Long) = showMessageAt(count, time)

    fun showNetworkError() = showBlocked()

    fun showLastAdminError() = hideKeyboard()

    fun showLeaveError() = hideAll()

    fun showEncryptedState(encrypted: Boolean) = setMicrophoneMuted(encrypted)

    fun showMemberCount(show: Boolean) = setVideoEnabled(show)

    fun showAdminRole() = showEmptyState()

    fun showUserRole() = hideCallMenu()

    fun showNotJoinedUserRole() = hideLoading2()

    fun showExcludedRole() = showNotInGroup()

    fun onPopupDismissed() = hideBlocked()

    fun navigateToCommentChatProfile(chatId: Long) = updateUnreadCount(chatId)

    fun navigateToGroupProfile(chatId: Long) = showChatId(chatId)
}
