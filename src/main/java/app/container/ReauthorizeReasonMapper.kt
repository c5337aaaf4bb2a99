/*
 * Converts a repeat-authorization event into the app's SessionErrorType based on its reason.
 * CertificatesExpired and DeviceSessionRemovedByMe map to the same-named types. Every other reason
 * becomes UnknownError, including any reason added to ReauthorizeReason later.
 */
package app.container

import app.account.reconfirm.SessionErrorType
import com.taldanex.apigen.enums.ReauthorizeReason
import com.taldanex.apigen.iface.ServiceInfoManager
import io.reactivex.functions.Function

object ReauthorizeReasonMapper : Function<ServiceInfoManager.RX_needRepeatAuthorization, SessionErrorType> {
    override fun apply(t: ServiceInfoManager.RX_needRepeatAuthorization): SessionErrorType =
        when (t.reason) {
            ReauthorizeReason.CertificatesExpired ->
                SessionErrorType.CertificatesExpired
            ReauthorizeReason.DeviceSessionRemovedByMe ->
                SessionErrorType.DeviceSessionRemovedByMe
            else ->
                SessionErrorType.UnknownError
        }
}
