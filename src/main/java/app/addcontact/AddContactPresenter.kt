/*
 * Actions the add-contact screen forwards to its presenter: invite taps, search text changes and
 * view setup.
 */
package app.addcontact

import app.base.Presenter

interface AddContactPresenter : Presenter {

    fun onInviteFriendClicked()

    fun onInviteRequested()

    fun onEdSearchChange(searchString: String)

    override fun onViewInitialized()

}
