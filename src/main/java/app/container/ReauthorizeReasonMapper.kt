package app.container

import app.account.reconfirm.SessionErrorType
import com.taldanex.apigen.enums.ReauthorizeReason
import com.taldanex.apigen.iface.ServiceInfoManager

object ReauthorizeReasonMapper : g.a.e0.f_2<ServiceInfoManager.RX_needRepeatAuthorization, SessionErrorType> {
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
