package app.account

import app.base.SecureView

interface AccountView : SecureView {
    fun showLoadingIndicator()
    fun isAccountLocked(): Boolean
    fun hideLoadingIndicator()
    fun isLoggedIn(): Boolean
    fun openChat(chatId: Long)
    fun showLogoutConfirmation()
    fun showPasswordError()
    fun navigateToMain()
    fun showEmptyState()
    fun updateChatBadge(pref: Long)
    fun hideKeyboard()
    fun removeChat(chatId: Long)
    fun showAccountRecovery()
    fun selectChat(id: Long)
    fun showDeleteConfirmation()
}
