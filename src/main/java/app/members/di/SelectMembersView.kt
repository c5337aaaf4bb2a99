/*
 * Screen operations the presenter calls; the second argument of showSelectedMembersCount receives
 * the free slots left, not the total size.
 */
package app.members.di

import app.base.SecureView

interface SelectMembersView : SecureView {

    fun showMembers(members: List<app.chat.message.SimpleContactListItem>)

    fun showSelectedMembersCount(selectedCount: Int, groupSize: Int)

    fun showMaxMembersReached(maxSize: Int)

    fun showButtonSave(enabled: Boolean)

    fun closeView()

    fun showProgress(show: Boolean)

    fun showAlertAddMembersError()
}
