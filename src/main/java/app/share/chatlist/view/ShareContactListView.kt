/*
 * Screen operations the presenter calls: rendering contacts and placeholder or no-result states,
 * confirmation and error dialogs, a loading screen during chat opening, and navigating or closing
 * once sharing finishes.
 */
package app.share.chatlist.view

import app.base.FragmentView
import app.chat.message.SimpleContactListItem

interface ShareContactListView : FragmentView {
    fun showContacts(contacts: List<SimpleContactListItem>)
    fun showAlertNeedBuySubscription()
    fun confirmForwardDialog(name: String)
    fun confirmShareContactDialog(displayName: String, name: String)
    fun showLoadingScreen()
    fun hideLoadingScreen()
    fun showNetworkErrorAlert()
    fun showInvalidContactIdAlert()
    fun showLocalDBErrorAlert()
    fun hidePlaceHolder()
    fun checkFilePermission()
    fun detachView()
    fun showNoResult(value: Boolean)
    fun navigateToChatScreen(chatId: Long)
    fun showPlaceHolder()
    fun closeView()
}
