package app.chat.profile.details

import android.graphics.Bitmap
import app.base.SecureView

interface BaseView : SecureView {
    fun setTitleRes(titleRes: Int)
    fun observeChatIdChanges()
    fun showAvatar(avatar: Bitmap)
    fun showChatName(s: String)
    fun openLink(link: String)
    fun showNewAdminToast()
    fun showLink(link: String)
    fun showNetworkError()
    fun showSubtitle(s: String)
    fun navigateToChats()
    fun shareLink(link: String)
    fun confirmAction()
    fun setNotificationsEnabled(enabled: Boolean)
    fun showEmptyState()
    fun showName(s: String)
    fun showDeleteDialog()
    fun finishScreen()
    fun showShareSheet(onBottomSheetClick: ChatLinkActions, link: String)
    fun showQrCodeDialog()
    fun copyLink(link: String)

    fun hideLoader()
    fun showRetry()
    fun hideKeyboard()
    fun showDeleteAdminToast()
    fun openFileManager(chatId: Long)
    fun openGroupProfile(chatId: Long)
    fun openChatSettings(chatId: Long)
    fun showToast2(s: String)
}
