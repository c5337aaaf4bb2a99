/*
 * Presenter calls that the forward view makes on search text changes, close and start.
 */
package app.di.feed

import app.base.Presenter

interface ForwardPresenterContract : Presenter{

    fun onSearchTextChanged(text: String)
    fun onCloseClicked()
    override fun onViewInitialized()
}
