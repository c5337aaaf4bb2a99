/*
 * Lets the router store a view-state code in the presenter and close the call.
 */
package app.call.group2

import app.base.Presenter

interface CallGroupStatePresenter : Presenter {

    fun setViewState(viewState: Int)

    fun closeCall()
}
