/*
 * Drives the PIN screen. Digits accumulate in pinInput, the view gets the new length after each
 * change, and reaching four digits opens the container. Biometric unlock decrypts the stored value
 * and opens the container with it. Both successful paths call okEvent, which fetches the verify
 * state off the main thread and routes to logout, data import or the matching chat screen.
 */
package app.feature.pincode

import app.base.BasePresenter
import app.chat.model.ChatType
import app.biometric2.BiometricCipher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PinCodePresenter : BasePresenter<PinCodeView, PinCodeUseCase>(), PinCodePresenterContract {

    /**
     * Must be assigned before requestBiometricAuth is called, or the lateinit access throws.
     */
    lateinit var biometricFeature: BiometricCipher

    private var pinInput = ""

    /**
     * Pausing discards any partly typed PIN and resets the displayed length to 0.
     */
    override fun onViewPaused() {
        clearPinInput()
    }

    override fun onViewResumed() {
        interactor.isBiometricAuthSet()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                view::showIsBiometricAuthorization,
                { Timber.e(it) }
            ).autoDispose()
    }

    override fun requestBiometricAuth() {
        biometricFeature.decrypt(
            interactor.getBiometricUserId(),
            { result -> interactor.verifyAuthData(result, { okEvent() }, { view.showBiometricError() }) },
            { Timber.d("biometric authorization cancel") },
            { view.showBiometricError(); view.showIsBiometricAuthorization(false) }
        )
    }

    override fun appendDigit(digit: Int) {
        // The Int is appended as its decimal text, so "12" plus 3 becomes "123".
        pinInput += digit
        updatePinLength()
    }

    override fun onPinCleared() {
        view.clearPin()
    }

    override fun onBackspace() {
        // Backspace on an empty PIN leaves it empty. Otherwise the last character is removed, so
        // "123" becomes "12".
        pinInput = if(pinInput.isEmpty()) {
            ""
        } else {
            pinInput.substring(0, pinInput.length - 1)
        }
        updatePinLength()
    }

    private fun verifyPin() {
        // Success continues to okEvent, and any failed open clears the view's PIN display.
        interactor.verifyPin(pinInput, { okEvent() }, { view.clearPin() })
    }

    private fun updatePinLength() {
        val pinLength = pinInput.length
        view.setPinLength(pinLength)

        // Verification fires only when the length becomes exactly MAX_PIN_LENGTH, for example on
        // the fourth digit of "1234".
        if(pinLength == MAX_PIN_LENGTH) {
            verifyPin()
        }
    }

    private fun clearPinInput() {
        pinInput = ""
        view.setPinLength(0)
    }

    private fun navigateToChat(state: PinCodeVerifyNavigateToChat) {
        // Chat types other than the four handled here produce no navigation.
        when(state.chatType) {
            ChatType.Single -> view.navigateToSingleChat(state.chatId)
            ChatType.Group -> view.navigateToGroupChat(state.chatId)
            ChatType.Private -> view.navigateToPrivateChat(state.chatId)
            ChatType.InvalidId -> view.showInvalidChatId()
            else -> Unit
        }
    }

    private fun okEvent() {
        interactor.getVerifyState()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    when(state) {
                        is PinCodeVerifyLogout -> view.navigateToLogout()
                        is PinCodeVerifyImportDataState -> view.navigateToImportData()
                        is PinCodeVerifyNavigateToChat -> navigateToChat(state)
                    }
                },
                { Timber.e(it) }
            )
            .autoDispose()
    }

    companion object {
        private const val MAX_PIN_LENGTH = 4
    }
}
