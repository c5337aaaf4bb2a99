/*
 * Screen operations for sharing a contact: show the list, confirm using the names, and close
 * returning the chosen id.
 */
package app.di.sharecontact

import app.base.SecureView
import app.chat.message.SimpleContactListItem

interface ShareContactView : SecureView {

    fun showContacts(contacts: List<SimpleContactListItem>)

    fun confirmShareContactDialog(contactName: String, chatName: String)

    fun onCloseScreenWithResult(contactId: Long)

}
