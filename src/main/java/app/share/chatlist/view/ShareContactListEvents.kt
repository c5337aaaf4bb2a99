/*
 * Callbacks the share contact list view sends its presenter: search, contact taps, confirmation,
 * paging and file forwarding.
 */
package app.share.chatlist.view

import app.base.Presenter

interface ShareContactListEvents : Presenter {
    fun onSearchTextChanged()
    fun onContactClick(contactId: Long)
    fun onConfirmDialogClick()
    fun onDetach()
    fun loadMoreContacts(count: Int)
    fun onForwardFileClick()
}
