/*
 * Declares what the contact list screen can render: the list, search and import controls, import
 * progress, refresh state, contact count and the empty, error, retry, offline and
 * permission-denied states.
 */
package app.contacts.list

import app.base.FragmentView
import app.chat.message.SimpleContactListItem

interface ContactsView : FragmentView {
    /**
     * The callback is passed so the dialog can cancel a running import.
     */
    fun showImportDialog(cancelImport: () -> Unit)

    fun updateItem(position: Int, size: Int)

    fun showEmptyState()

    fun showAccountIsOfflineToast()

    fun setProgress(progress: Int)

    fun showContactCount(contactSize: Int)

    fun showPermissionDenied()

    fun showRetry()

    fun refreshContacts()

    fun hideLoading()

    fun clearSearch()

    fun showError()

    fun setRefreshing(isRefresh: Boolean)

    fun updateContacts(contacts: List<SimpleContactListItem>)

    fun scrollToContact(contactId: Long)

    fun hideProgressPopup()

    fun setImportButtonEnabled(isEnabled: Boolean)

    fun setSearchEnabled(isEnable: Boolean)

    fun showContacts(contactList:List<SimpleContactListItem>)
}
