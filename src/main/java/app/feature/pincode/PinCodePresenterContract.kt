/*
 * Actions the PIN screen sends to its presenter: digits, backspace, clearing and biometric
 * requests.
 */
package app.feature.pincode

import app.base.Presenter

interface PinCodePresenterContract : Presenter {

    fun requestBiometricAuth()

    fun appendDigit(digit: Int)

    fun onPinCleared()

    fun onBackspace()
}
