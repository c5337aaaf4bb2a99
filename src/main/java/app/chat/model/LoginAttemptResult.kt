/*
 * Outcomes of a login attempt: success, failure, too-frequent attempts, or expiry.
 */
package app.chat.model

enum class LoginAttemptResult {
    Ok,
    Fail,
    TooOften,
    Expired
}
