/*
 * Declares the data operations behind the biometric and PIN settings. Status checks and setPinCode
 * return a Single<Boolean>, and setBiometricAuth returns a Completable, so callers choose the
 * scheduler. enableBiometric returns nothing and does its work on the caller's thread when called.
 */
package app.biometric

import app.base.Interactor
import app.biometric2.SettingValue
import io.reactivex.Completable
import io.reactivex.Single

interface BiometricInteractor : Interactor {

    fun setPinCode(pinCode: String): Single<Boolean>

    fun enableBiometric(biometricAuth: SettingValue)

    fun isBiometricAuthSet(): Single<Boolean>

    fun isPinInstalled(): Single<Boolean>

    fun isContainerWithPassword(): Single<Boolean>

    fun isLoginAuthorization(): Single<Boolean>

    fun setBiometricAuth(enabled: Boolean): Completable

    fun isBiometricAuthoizationFeatureAvailable(): Single<Boolean>
}
