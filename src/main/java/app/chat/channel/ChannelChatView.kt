/*
 * Display contract for the channel chat screen, extending MediaEditorView. The abstract members
 * cover what the screen can show. The default methods below give the presenter's names and forward
 * each one to an abstract member or an inherited one, so an implementer overrides only the
 * abstract set. Several presenter names share one target; for example, every sticker menu reaches
 * showMemberKicked.
 */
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


    // the presenter's names for what the screen shows
    fun showMenuSettings() = dismissDialog()

    /**
     * Hiding the menu settings forwards to showKeyboard2.
     */
    fun hideMenuSettings() = showKeyboard2()

    /**
     * The admin flag is passed on as setInputEnabled's enabled value.
     */
    fun setOptionsMenu(isAdmin: Boolean) = setInputEnabled(isAdmin)

    /**
     * setGridVisible is inherited, not declared in this interface.
     */
    fun changeMenuMuteState(muted: Boolean) = setGridVisible(muted)

    /**
     * setRefreshing and showEncryptedState both forward to setSendEnabled.
     */
    fun setRefreshing(enable: Boolean) = setSendEnabled(enable)

    fun showEncryptedState(encrypted: Boolean) = setSendEnabled(encrypted)

    /**
     * Kotlin picks the overload by argument type: an Int calls the abstract showRetryCount(Int),
     * while a Long reaches the overload below, which forwards to showMemberAdded. So
     * setMembersCount(5) ends in showRetryCount(5) as an Int.
     */
    fun setMembersCount(count: Int) = showRetryCount(count)

    fun showRetryCount(chatId: Long) = showMemberAdded(chatId)

    /**
     * dismissOverlay is inherited, not declared here.
     */
    fun closeView() = dismissOverlay()

    /**
     * Navigating to the chat list and the chat-deleted alert both end in showEmptyState.
     */
    fun navigateToChatList() = showEmptyState()

    fun showAlertChatDeleted() = showEmptyState()

    fun showNetworkError() = hideProgress()

    fun showLastAdminError() = showChannelDeleted()

    /**
     * hideAll is inherited from the parent view contract.
     */
    fun showUnknownErrorAlert() = hideAll()

    /**
     * Incoming and outgoing text menus share showMessageOptions; the two admin web-page menus
     * below share showMessageInfo.
     */
    fun createTextMessageIncomingMenu(message: Message2) = showMessageOptions(message)

    fun createTextMessageOutgoingMenu(message: Message2) = showMessageOptions(message)

    fun createWebPageMessageIncomingMenuForAdmin(message: Message2) = showMessageInfo(message)

    fun createWebPageMessageOutgoingMenuForAdmin(message: Message2) = showMessageInfo(message)

    fun createWebPageMessageMenuForUser(message: Message2) = showMessageMenu(message)

    /**
     * showRetryDeleteActions is inherited; the remaining menu builders pass only the message id.
     */
    fun createDeliveryErrorMessageMenu(messageId: Long) = showRetryDeleteActions(messageId)

    fun createTextMessageMenuForUser(messageId: Long) = showMemberPromoted(messageId)

    /**
     * Voice menus forward to showMemberLeft in both directions and to showChatClosed for the user
     * variant.
     */
    fun createVoiceMessageIncomingMenu(messageId: Long) = showMemberLeft(messageId)

    fun createVoiceMessageOutgoingMenu(messageId: Long) = showMemberLeft(messageId)

    fun createVoiceMessageMenuForUser(messageId: Long) = showChatClosed(messageId)

    /**
     * Sticker menus and the outgoing service menu all forward to showMemberKicked with the message
     * id.
     */
    fun createStickerMessageIncomingMenu(messageId: Long) = showMemberKicked(messageId)

    fun createStickerMessageOutgoingMenu(messageId: Long) = showMemberKicked(messageId)

    fun createStickerMessageMenuForUser(messageId: Long) = showMemberKicked(messageId)

    fun createServiceMessageOutgoingMenu(messageId: Long) = showMemberKicked(messageId)

    /**
     * All three contact menus forward to showChatClosed.
     */
    fun createContactMessageIncomingMenu(messageId: Long) = showChatClosed(messageId)

    fun createContactMessageOutgoingMenu(messageId: Long) = showChatClosed(messageId)

    fun createContactMessageMenuForUser(messageId: Long) = showChatClosed(messageId)

    /**
     * Each attachment and image variant maps to one show method; the incoming
     * content-not-available and incoming image content-available cases both use showUnreadCount.
     */
    fun createAttachmentMessageIncomingMenuSaveToDownloadForUser(messageId: Long) = showDeliveryStatus(messageId)

    fun createAttachmentMessageIncomingMenuSaveToGalleryForUser(messageId: Long) = showMemberDemoted(messageId)

    fun createAttachmentMessageIncomingMenuContentNotAvailableForUser(messageId: Long) = showUnreadCount(messageId)

    fun createAttachmentMessageOutgoingMenuSaveToDownloadForUser(messageId: Long) = showMessageDeleted(messageId)

    fun createAttachmentMessageOutgoingMenuSaveToGalleryForUser(messageId: Long) = showMemberMuted(messageId)

    fun createAttachmentMessageOutgoingMenuContentNotAvailableForUser(messageId: Long) = showMemberBanned(messageId)

    fun createImageMessageIncomingMenuContentAvailableForUser(messageId: Long) = showUnreadCount(messageId)

    fun createImageMessageOutgoingMenuContentAvailableForUser(messageId: Long) = showRoleChanged(messageId)

    fun createImageMessageOutgoingMenuContentNotAvailableForUser(messageId: Long) = showMessageRead(messageId)
}
