/*
 * Presenter contract for a chat list, covering permission checks, errors and screen refreshes.
 */
package app.account

import app.base.Presenter

interface ChatListView: Presenter {
    fun hasPermission(perm: Int): Boolean
    fun clearNavigation()
    fun showErrorMessage(s: String)
    fun openChat(chatId: Long)
    fun refreshScreen()
}
