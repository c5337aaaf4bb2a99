/*
 * Presenter-side actions for the forward-chat screen: item clicks with position, send, cancel,
 * dismiss, loading and scrolling to top.
 */
package app.di.feed.recycler

import app.base.Presenter
import app.chat.message.ChatListItem

interface ForwardChatNavigator : Presenter {
    fun dismiss()
    fun onItemClicked(item: ChatListItem, position: Int)
    fun onSendClicked()
    fun onCancelClicked()
    fun showLoading()
    fun scrollToTop()
}
