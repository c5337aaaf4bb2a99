/*
 * Screen operations the presenter drives: import phases, progress, errors, the contacts permission
 * request, the contact-upload dialog and navigation to the main screen.
 */
package app.accountimport.presenter

import app.base.SecureView

interface ImportDataView : SecureView {

    fun showMessagesSubtitle()

    fun showContactsSubtitle()

    fun navigateToMain()

    fun showCancelConfirmation()

    fun updateProgress(progress: Int = 0, max: Int = 0)

    fun showUnknownError(show: Boolean)

    fun requestContactsPermission()

    fun showProgressDialog(show: Boolean)

    fun setDialogProgress(value: Int)

    fun setDialogText(text: String)

    fun showConnectingToServer(show: Boolean)
}
