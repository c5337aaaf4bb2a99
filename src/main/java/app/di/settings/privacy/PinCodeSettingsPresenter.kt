/*
 * Runs a two-step PIN change: digits build up in pin, and the view is told the current length
 * after each change. At four digits, viewState decides whether the entry is stored as newPin or
 * compared with newPin and saved through the interactor. viewState changes only through
 * setViewState, so the view switches between the two steps.
 */
package app.di.settings.privacy

import app.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PinCodeSettingsPresenter :
        BasePresenter<PinCodeSettingsView, PinCodeInteractorContract>(),
        PinCodeInputHandler {

    /**
     * A plain Int matched against ViewState; any other value matches no branch, so digits still
     * count but are never checked.
     */
    private var viewState = ViewState.CHANGE_NEW_PIN
    private var pin = ""
    private var newPin = ""

    override fun onActionButtonClick(actionId: Int) {
        when (actionId) {
            0 -> view.showNewPinPrompt()
            3 -> view.showChangePin()
        }
    }

    /**
     * Drops the partly typed digits when the screen pauses; newPin is kept.
     */
    override fun onViewPaused() {
        clearPin()
    }

    override fun onDigitEntered(digit: Int) {
        pin += digit
        updatePinDisplay()
    }

    override fun onNextClicked() {
        when (viewState) {
            ViewState.CHANGE_NEW_PIN -> view.closeView()
            ViewState.CHANGE_CONFIRM_PIN -> view.showConfirmPinPrompt()
        }
    }

    override fun setViewState(state: Int) {
        viewState = state
    }

    override fun onDeleteDigit() {
        pin = if (pin.isEmpty()) "" else pin.substring(0, pin.length - 1)
        updatePinDisplay()
    }

    private fun updatePinDisplay() {
        view.showPinLength(pin.length)
        // Checks only at exactly four digits, so digits added past four without a reset are never
        // checked.
        if (pin.length == 4) {
            checkPinCorrectness()
        }
    }

    private fun checkPinCorrectness() {
        when (viewState) {
            ViewState.CHANGE_NEW_PIN -> {
                newPin = pin
                pin = ""
                view.showChangePin()
            }
            ViewState.CHANGE_CONFIRM_PIN ->
                if (newPin == pin) {
                    // On a match, such as 1234 both times, the save runs on the single-thread
                    // scheduler, and the view closes on the main thread before it shows the
                    // outcome; errors are only logged.
                    val disposable = interactor.setPinCode(newPin)
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ pinCodeChanged ->
                                view.closeView()
                                if (pinCodeChanged) {
                                    view.showPinChanged()
                                } else {
                                    view.showPinChangeFailed()
                                }
                            }, { Timber.e(it) })
                    trackDisposable(disposable)
                } else {
                    // On a mismatch only the confirm entry is cleared; newPin stays for another
                    // try.
                    clearPin()
                    view.showPinMismatch()
                }
        }
    }

    private fun clearPin() {
        pin = ""
        view.showPinLength(0)
    }

    private object ViewState {
        val CHANGE_NEW_PIN = 0
        val CHANGE_CONFIRM_PIN = 3
    }

}
