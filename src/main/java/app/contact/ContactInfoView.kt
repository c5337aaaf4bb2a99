/*
 * Lists the rendering callbacks a contact details screen offers its presenter. They cover contact
 * fields, an avatar given as a bitmap, a url or the default, the block state, and the loading,
 * empty, retry and content states.
 */
package app.contact

import android.graphics.Bitmap
import app.base.SecureView

interface ContactInfoView : SecureView {
    fun showEmail(email: String)

    fun showPhone(phone: String)

    fun showBlockDialog()

    fun showCompany(company: String)

    fun showLoading()

    fun showNote(note: String)

    fun showAddContactButton()

    fun showContactIdState(contactId: Long)

    fun showName(name: String)

    fun setBlockedState(isBlocked: Boolean)

    fun hideContent()

    fun showContent()

    /**
     * Each flag enables one of the call, chat and add-contact actions on its own.
     */
    fun showActions(
        isCallEnabled: Boolean,
        isChatEnabled: Boolean,
        isAddEnabled: Boolean
    )

    fun hideActions()

    fun showChatId(chatId: Long)

    fun showEmpty()

    fun showAvatarUrl(url: String)

    fun showDefaultAvatar()

    fun showRetry()

    fun showAvatar(avatar: Bitmap)

    fun hideAvatar()

    fun showCredential(credential: String)

    fun showCredentialHint(hint: String)
}
