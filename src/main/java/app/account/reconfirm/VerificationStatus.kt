/*
 * Outcomes of submitting or checking a code, separating wrong codes from timeouts.
 */
package app.account.reconfirm

enum class VerificationStatus {
    Ok,
    WrongCode,
    TimeoutExpired,
    TimeoutSessionExpired,
    UnknownError,
    NetworkError
}
