package app.feature.pincode

import app.base.Interactor
import app.core.platform.biometric.auth.BiometricAuthorizationRequest
import io.reactivex.Single

interface PinCodeUseCase : Interactor {

    fun isBiometricAuthSet(): Single<Boolean>

    fun getVerifyState(): Single<PinCodeVerifyState>

    fun verifyAuthData(authData: BiometricAuthorizationRequest, okEvent: () -> Unit, errorEvent: () -> Unit)

    fun getBiometricUserId(): String

    fun verifyPin(pin: String, okEvent: () -> Unit, errorEvent: () -> Unit)
}
