/*
 * Presenter callbacks for the chat profile screen; BaseChatProfileFragment calls loadChatId and
 * then loadData, and calls onConfirmAction from its alert dialog.
 */
package app.chat.profile.details

import app.base.Presenter

interface BasePresenter: Presenter {

    fun onEditClick()

    fun onLinkClick()

    fun onShareClick()

    fun onDeleteClick()

    fun onMuteToggled()

    fun onLeaveClick()

    fun onNotificationToggled(enabled: Boolean)

    fun loadChatId(chatId: Long)
    fun loadData()

    fun onConfirmAction()

    fun onAddMembersClick()

    fun onRemoveMembersClick()

    fun onDeleteAdminClick()

}
