/*
 * View contract of the main call screen, covering loading and refresh indicators, the call list,
 * messages, navigation and dialogs; the confirm and retry dialogs receive their follow-up action
 * as a callback.
 */
package app.welrovel.presenter

import app.base.FragmentView
import app.chat.message.WelroVelItem

interface MainScreenView : FragmentView {
    fun showLoading()
    fun hideLoading()
    fun showNoCalls()
    fun setRefreshing(refreshing: Boolean)
    fun showCalls(newCalls: List<WelroVelItem>)
    fun showMessage(message: String)
    fun showCallDetail(cPerson: String, callId : Long)
    fun navigateBack()
    fun showConfirmDialog(message: String, callback: () -> Unit)
    fun showSpinner()
    fun showEmptyView()
    fun hideSpinner()
    fun showRetryDialog(callback: () -> Unit)
    fun showSettings()
    fun clearSelection()
}
