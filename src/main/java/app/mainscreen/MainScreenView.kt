package app.mainscreen

import app.base.SecureView

interface MainScreenView : SecureView {

    /** Back pressed: leaves from the chats tab, otherwise asks to go back to it */
    fun showMessages()

    fun showContacts()

    /** Shows the contacts tab */
    fun hideMessages()

    /** Checks the bottom navigation item at [itemId] */
    fun showCounter(itemId: Int)

    /** Shows the calls tab */
    fun showInvite()

    /** Offers to turn the disabled notifications on */
    fun hideInvite()

    /** Shows the chats tab */
    fun refreshView()

    fun showProgress()

    fun hideProgress()

    /** Hides the unread badge */
    fun showRetry()

    /** Shows [counter] on the unread badge */
    fun updateCounter(counter: Int)

    /** Tells the user the account went offline */
    fun showEmptyState()

    /** Tells the user the account is online again */
    fun dismissView()

    fun showTimer(id: Long)

    fun updateTimer(id: Long)

    /** Opens the "Send to" picker for what is being shared */
    fun showPermissionPrompt()

    /** Offers to allow drawing over other apps */
    fun showConfirmation(onCancelClick: () -> Unit, onSettingsClick: () -> Unit)

    /** Shows the my-profile tab */
    fun hidePermissionPrompt()
}
