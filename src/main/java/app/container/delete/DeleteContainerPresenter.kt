/*
 * Declares the single action the delete screen's button triggers.
 */
package app.container.delete

import app.base.Presenter

interface DeleteContainerPresenter : Presenter {

    fun logout()
}
