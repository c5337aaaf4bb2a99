/*
 * Presenter contract for the group profile, adding one members-row handler to the inherited
 * contracts.
 */
package app.di.tabs

import app.chat.profile.details.BasePresenter
import app.chat.profile.details.ChatInfoContract

interface GroupProfilePresenter : BasePresenter, ChatInfoContract {

    fun onMembersChatClick2()
}
