/*
 * Screen states the presenter switches between during a contact search, plus navigation to the
 * invite screen.
 */
package app.addcontact

import app.base.SecureView

interface AddContactView : SecureView {

    fun showContactNotFound()

    fun showContacts(contacts: List<Contact>)

    fun showFindContactState()

    fun showInviteSent()

    fun showLoadingState()

    fun showUnknownError()

    fun openInviteScreen()

}
