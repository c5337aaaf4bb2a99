/*
 * Declares the navigation and dialog callbacks for the contact screen: confirmation dialogs,
 * progress and error display, opening a chat by id or the call screen, the share sheet, a
 * permission request and closing.
 */
package app.contact

import app.base.Presenter

interface ContactNavigationView : Presenter {
    fun showAddContactDialog()

    fun showBlockedDialog()

    fun showRemoveDialog()

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun showShareSheet()

    fun navigateToChat()

    fun showChatMuted()

    fun showCallScreen()

    fun openChatWithId(chatId: Long)

    fun showBlockState(isBlocked: Boolean)

    fun showCredential()

    fun showCredentialText()

    fun refreshContact()

    fun showContactName()

    fun showChatMutedState()

    fun showContactId(contactId: Long)

    fun showContactDetails()

    fun showPermissionRequest()

    fun closeScreen()
}
