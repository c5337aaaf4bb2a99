/*
 * Screen contract for account routing: the presenter shows or hides loading, checks lock and login
 * status, and moves the screen to chat, logout, main, confirmation, import or error states.
 */
package app.account

import app.base.SecureView

interface AccountView : SecureView {
    fun showLoadingIndicator()
    fun isAccountLocked(): Boolean
    fun hideLoadingIndicator()
    fun isLoggedIn(): Boolean
    fun openChat(chatId: Long)
    fun navigateToLogout()
    fun showErrorState()
    fun navigateToMainScreen()
    fun navigateToReqChatBot()
    fun updateChatBadge(pref: Long)
    fun navigateToConfirmAccount()
    fun removeChat(chatId: Long)
    fun showAccountRecovery()
    fun selectChat(id: Long)
    fun navigateToImportData()
}
