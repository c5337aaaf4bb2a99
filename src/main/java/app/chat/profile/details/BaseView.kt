/*
 * Commands that a chat profile presenter sends to its screen. BaseChatProfileFragment implements
 * the navigation, toast, dialog and share ones, and leaves state updates such as showMembersCount,
 * showAdminState and setNotificationsChecked to subclasses.
 */
package app.chat.profile.details

import android.graphics.Bitmap
import app.base.SecureView

interface BaseView : SecureView {
    fun showMembersCount(count: Int)
    fun showNotJoinedState()
    fun showAvatar(avatar: Bitmap)
    fun showChatName(s: String)
    fun openLink(link: String)
    fun showNewAdminToast()
    fun showLink(link: String)
    fun showLastAdminError()
    fun showRenameDialog(name: String)
    fun navigateToChats()
    fun shareLink(link: String)
    fun confirmAction()
    fun setNotificationsChecked(checked: Boolean)
    fun hideLink()
    fun showDeleteDialog(name: String)
    fun showAdminState()
    fun finishScreen()
    /**
     * The ChatLinkActions argument is set as the bottom sheet's listener, and link is put into the
     * sheet's arguments.
     */
    fun showShareSheet(onBottomSheetClick: ChatLinkActions, link: String)
    fun showQrCodeDialog()
    fun copyLink(link: String)

    fun showMemberState()
    fun showJoinedState()
    fun hideKeyboard()
    fun showDeleteAdminToast()
    fun openFileManager(chatId: Long)
    fun openGroupProfile(chatId: Long)
    fun openChatSettings(chatId: Long)
    fun showToast2(s: String)
}
