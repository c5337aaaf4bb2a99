/*
 * Presenter contract for reacting to the start messaging button.
 */
package app.registration

import app.base.Presenter

interface StartMessagingPresenter : Presenter {
    fun onStartMessagingClicked()
}
