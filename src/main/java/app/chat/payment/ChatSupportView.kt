/*
 * Declares the display and lifecycle commands that a fragment-backed screen must implement on top
 * of FragmentView. The interface holds no code, so every behavior comes from implementers.
 */
package app.chat.payment

import android.graphics.Bitmap
import app.base.FragmentView
import app.core.contact.Credential2

interface ChatSupportView : FragmentView {
    fun showContactById(contactId: Long)
    fun showChatById(chatId: Long)
    fun showMessage(message: String)
    fun hideProgress()
    fun showPaymentBot()
    fun showEmptyState()
    fun showContactName(name: String)
    fun showPaymentDialog(contactId: Long)
    fun showConfirmation()
    fun showContainer(containerId: Long)
    fun showSupportScreen()
    fun hideSupportScreen()
    fun showContactModel(contact: Credential2)
    fun showAvatar(contactId: Long)
    fun showTitle(title: String)
    fun showBackButton()
    fun showChatHistory()
    fun refresh()
    fun showSubtitle(subtitle: String)

    fun showKeyboard()

    fun showLoadingDialog()
    fun onStop2()

    fun setInputEnabled(enabled: Boolean)

    fun showDeleteDialog()
    fun dismissDialog()

    fun showSuccess()
    fun showRetry()
    /**
     * The parameter is nullable, so implementations must handle a call made without a bitmap.
     */
    fun showBitmap(bitmap: Bitmap?)

    fun onResume3()
    fun onPause2()
}
