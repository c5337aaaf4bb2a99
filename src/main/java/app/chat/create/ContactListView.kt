/*
 * Declares the screen callbacks for creating a chat from contacts: showing, clearing and loading
 * contacts, reporting selection counts and size-limit errors, and either opening a single chat or
 * passing selected ids, a name, optional bytes and a type flag to group creation.
 */
package app.chat.create

import app.base.SecureView
import app.chat.message.SimpleContactListItem

interface ContactListView : SecureView {
    fun showNoContacts()
    fun hideLoading()
    fun hideProgress()
    fun clearContacts()
    fun showRetry()
    fun openChat(chatId: Long)
    fun dismissDialog()
    fun showContacts(contacts: List<SimpleContactListItem>)
    fun showContactsLoading()
    fun setSelectAllChecked(newState: Boolean)
    fun showCreateFailed()
    fun updateSelectedCount(selectedPosition: Int, selectedMaxSize: Int)
    fun showMaxSizeError(selectedMaxSize: Int, maxDisplan: Int)
    fun showSelectedCount(selectedContactsSize: Int)
    fun hideKeyboard()
    fun createGroupChat(contactIds: LongArray, chatName: String, privacy: ByteArray?, chatType: Boolean)
    fun finishScreen()
    fun onContactsChanged()
    fun openNewGroup(contactIds: LongArray, chatName: String, privacy: ByteArray?, chatType: Boolean)
}
