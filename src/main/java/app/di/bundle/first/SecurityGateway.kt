/*
 * Contract for account security and service info: setting and checking the PIN and biometric key,
 * streams of online status and PIN changes, version and server text, test mark, and push token
 * registration.
 */
package app.di.bundle.first

import com.taldanex.apigen.enums.PushTokenType
import app.chat.model.OnlineStatus2
import app.chat.model.OnlineStatusChanged
import io.reactivex.Observable

interface SecurityGateway {

    fun setPinCode(pinCode: String): Boolean

    fun notifyPinChanged()

    fun observeOnlineStatus(): Observable<OnlineStatusChanged>

    fun isPinInstalled(): Boolean

    fun setBiometricKey(biometricKey: String): Boolean

    fun getAccountOnlineStatus(): OnlineStatus2

    fun isTestMark(): Boolean

    fun isBiometricKeyInstalled(): Boolean

    fun getVersionText(): String

    fun getServerText(): String

    fun setPushToken(token: String, type: PushTokenType)

    /**
     * Emits each time notifyPinChanged is called.
     */
    fun observePinChanged(): Observable<Boolean>

    fun clearBiometricKey(): Boolean
}
