/*
 * Presenter callbacks for PIN entry: action buttons, digit input and deletion, next, and screen
 * state.
 */
package app.di.settings.privacy

import app.base.Presenter

interface PinCodeInputHandler : Presenter {
    fun onActionButtonClick(actionId: Int)
    fun onDigitEntered(digit: Int)
    fun onNextClicked()
    fun setViewState(state: Int)
    fun onDeleteDigit()
}
