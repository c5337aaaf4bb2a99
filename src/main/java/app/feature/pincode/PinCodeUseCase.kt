/*
 * Operations the PIN presenter needs: biometric status, the routing state after unlock, and
 * container opening by PIN or by decrypted biometric data, reported through success and error
 * callbacks.
 */
package app.feature.pincode

import app.base.Interactor
import app.biometric2.DecryptedValue
import io.reactivex.Single

interface PinCodeUseCase : Interactor {

    fun isBiometricAuthSet(): Single<Boolean>

    fun getVerifyState(): Single<PinCodeVerifyState>

    fun verifyAuthData(authData: DecryptedValue, okEvent: () -> Unit, errorEvent: () -> Unit)

    fun getBiometricUserId(): String

    fun verifyPin(pin: String, okEvent: () -> Unit, errorEvent: () -> Unit)
}
