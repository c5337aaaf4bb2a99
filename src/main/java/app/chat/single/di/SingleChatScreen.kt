/*
 * Adds single-chat display calls and user-action handlers to MediaListView.
 */
package app.chat.single.di

import app.chat.presenter.MediaListView

interface SingleChatScreen : MediaListView {

    fun showError()

    fun showContactName(name: String)

    fun showAttachmentMenu()

    fun finishScreen()
    fun onCallConfirmationOkClick()
    fun onBlockClick()
    fun onUnblockClicked()
    fun onAddContactClicked()
    fun onUnblockConfirmed()
    fun sendFile(fileName: String)
}
