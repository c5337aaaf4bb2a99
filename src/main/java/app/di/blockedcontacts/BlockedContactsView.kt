/*
 * View contract for switching between list and empty states and supplying rows.
 */
package app.di.blockedcontacts

import app.base.SecureView

interface BlockedContactsView: SecureView {
    fun showListState()
    fun showEmptyState()
    fun updateList(blockedContacts: ArrayList<BlockedContact>)
}
