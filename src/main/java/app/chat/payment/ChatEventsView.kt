/*
 * Declares thirteen operations on top of Presenter, none taking arguments or returning values, so
 * all behavior comes from implementers.
 */
package app.chat.payment

import app.base.Presenter

interface ChatEventsView : Presenter {
    fun onBackClicked()
    fun showChatList()
    fun onRetry()
    fun showPaymentError()
    fun hideLoading()
    fun onContactSelected()
    fun showBillingInfo()
    fun onPaymentConfirmed()
    fun showPaymentBot()
    fun showSupportChat()
    fun onClose()
    fun onContactChanged()
    fun showEmptyState()
}
