/*
 * Screen contract for a call list: details, errors, view mode, empty state and progress.
 */
package app.welrovel.presenter

import app.base.Presenter

interface CallsListView : Presenter {
    fun showCallDetails(maxWantedCallOrd: Long)
    fun showError(message: String)
    fun setViewMode(itemPosition: Int)
    fun showEmptyState()
    fun showProgress()
    fun hideProgress()
}
