/*
 * Connects SecurityGateway to the gateway's service info manager, mostly by forwarding calls and
 * turning library online statuses into OnlineStatus2. PIN-change signals go through a subject
 * owned here: notifyPinChanged pushes a value and observePinChanged hands out that subject. The
 * version text drops its production suffix unless the test mark is set.
 */
package app.di.bundle.first

import app.base.BaseGatewayScope
import app.chat.model.OnlineStatus2
import app.chat.model.OnlineStatusChanged
import com.taldanex.apigen.enums.OnlineStatus
import com.taldanex.apigen.enums.PushTokenType
import com.taldanex.apigen.utils.VersionUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SecurityRepository : BaseGatewayScope(), SecurityGateway {

    /**
     * Only true is ever pushed; as a BehaviorSubject it holds no value before the first notify,
     * then replays the last true to each new subscriber.
     */
    private val pinChangedSubject = BehaviorSubject.create<Boolean>()

    override fun setPinCode(pinCode: String): Boolean =
        gateway.serviceInfoManager.setPinCode(pinCode)

    override fun notifyPinChanged() {
        pinChangedSubject.onNext(true)
    }

    override fun observeOnlineStatus(): Observable<OnlineStatusChanged> {
        // A missing status is skipped instead of emitting a status change
        return gateway.serviceInfoManager.rx_onlineStatusChanged().filter { it.status != null }.map { result ->
            result.status!!.let { status ->
                when (status) {
                    OnlineStatus.Online -> OnlineStatusChanged(OnlineStatus2.Online)
                    OnlineStatus.Offline -> OnlineStatusChanged(OnlineStatus2.Offline)
                }
            }
        }
    }

    override fun isPinInstalled(): Boolean = gateway.serviceInfoManager.isPinInstalled

    override fun setBiometricKey(biometricKey: String): Boolean =
        gateway.serviceInfoManager.setBiometricKey(biometricKey)

    /**
     * Unlike observeOnlineStatus, a null or any other status here throws IllegalArgumentException
     * and is not skipped.
     */
    override fun getAccountOnlineStatus(): OnlineStatus2 {
        val accountOnlineStatus = gateway.serviceInfoManager.accountOnlineStatus
        return when (accountOnlineStatus) {
            OnlineStatus.Online -> OnlineStatus2.Online
            OnlineStatus.Offline -> OnlineStatus2.Offline
            else -> throw IllegalArgumentException("Wrong OnlineStatus!")
        }
    }

    override fun isTestMark(): Boolean = gateway.serviceInfoManager.testMark

    override fun isBiometricKeyInstalled(): Boolean =
        gateway.serviceInfoManager.isBiometricKeyInstalled

    /**
     * Example: a version string ending in ": PRODUCTION" keeps that ending on test builds and
     * loses it otherwise, and a string without that ending is returned unchanged.
     */
    override fun getVersionText(): String {
        // Only test builds show the full version mark
        return if (gateway.serviceInfoManager.testMark)
            VersionUtils.getVersionString()
        else
            VersionUtils.getVersionString().removeSuffix(": PRODUCTION")
    }

    override fun getServerText(): String = gateway.serviceInfoManager.serverTextMark

    override fun setPushToken(token: String, type: PushTokenType) =
        gateway.serviceInfoManager.setPushToken(token, type)

    override fun observePinChanged(): Observable<Boolean> {
        return pinChangedSubject
    }

    /**
     * Reuses setBiometricKey with an empty key and returns its Boolean result.
     */
    override fun clearBiometricKey(): Boolean {
        return gateway.serviceInfoManager.setBiometricKey("")
    }
}
