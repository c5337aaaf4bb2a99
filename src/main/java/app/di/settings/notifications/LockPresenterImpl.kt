/*
 * Each of the three PIN callbacks saves the given TextSize through the interactor and then shows
 * its value. onRetry reads the stored value back, so the view shows the last applied state.
 */
package app.di.settings.notifications

import app.base.BasePresenter
import app.chat.messages.TextSize

class LockPresenterImpl : BasePresenter<LockView, LockInteractor>(), LockPresenter {

    override fun onPinEntered(state: TextSize) {
        interactor.applyState(state)
        view.showAttempts(state.value)
    }

    override fun onPinChanged(state: TextSize) {
        interactor.applyState(state)
        view.showAttempts(state.value)
    }

    override fun onPinDeleted(state: TextSize) {
        interactor.applyState(state)
        view.showAttempts(state.value)
    }

    override fun onRetry() {
        // The value is read from preferences rather than kept in the presenter.
        view.showAttempts(interactor.getAttempts())
    }

}
