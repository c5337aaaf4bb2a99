/*
 * Outcomes of a code resend, including too-frequent and expired requests.
 */
package app.account.reconfirm

enum class ResendCodeStatus {
    Ok,
    Fail,
    TooOften,
    Expired
}
