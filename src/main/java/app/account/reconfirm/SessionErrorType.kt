/*
 * Session failure reasons: expired certificates, device session removed, or unknown.
 */
package app.account.reconfirm

enum class SessionErrorType {
    CertificatesExpired,
    DeviceSessionRemovedByMe,
    UnknownError
}
