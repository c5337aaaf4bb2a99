/*
 * View for the members fragment: call phase screens, group name, mute and speaker flags, and
 * member id list updates and removals.
 */
package app.call.group2

import app.base.FragmentView

interface CallMembersView : FragmentView {


    fun showInProgress()

    fun showIncoming()

    fun showOutgoing()

    fun showGroupName(name: String)
    fun showMute(applied: Boolean)
    fun updateMemberIds(memberIds: ArrayList<Long>)

    fun removeMember(memberId: Long)

    fun showSpeaker(applied: Boolean)
}
