/*
 * Declares the call, subscription, leave, close, delete and join actions a group chat screen
 * offers beyond MediaListView.
 */
package app.chat.groupcall

import app.chat.presenter.MediaListView

interface GroupChatNavigation : MediaListView {

    fun makeGroupCall2()

    fun showBuySubscriptionAlert()

    fun showAnotherCallMessage()

    fun openCallScreen()

    fun closeCallScreen()

    fun showLeaveGroupConfirmation()

    fun showCloseGroupConfirmation()

    fun deleteGroup()

    fun onJoinChat()
}
