/*
 * Declares what a forward-chat screen must display: chats, progress, empty, error and content
 * states, per-chat selection, refresh, input, keyboard, toasts, dialogs and back navigation.
 */
package app.di.feed.recycler

import app.base.FragmentView
import app.chat.message.ChatListItem

interface ForwardChatListView : FragmentView {
    fun showChats(items: List<ChatListItem>)
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showErrorMessage(message: String)

    fun updateChatState(chatId: Long, isSelected: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun clearInput()
    fun hideKeyboard()
    fun showToast(message: String)
    fun showConfirmDialog(title: String, message: String)
    fun showContent()
    fun navigateBack()
}
