package app.chat.single.di

import app.chat.presenter.MediaListView

interface SingleChatScreen : MediaListView {

    fun showFileDialog()

    fun showError()

    fun hideKeyboard()

    fun showBlockedBanner()

    fun showContactName(name: String)

    fun showFileName(name: String)

    fun clearInput()

    fun showAttachmentMenu()

    fun refreshMessages()

    fun finishScreen()
    fun onCallConfirmationOkClick()
    fun onBlockClick()
    fun onUnblockClicked()
    fun onAddContactClicked()
    fun onUnblockConfirmed()
    fun sendFile(fileName: String)
}
