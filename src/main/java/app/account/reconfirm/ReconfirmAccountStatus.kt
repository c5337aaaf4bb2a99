/*
 * Outcomes of account reconfirmation: success, bad format, unknown or network failure.
 */
package app.account.reconfirm

enum class ReconfirmAccountStatus {
    Ok,
    InvalidFormatError,
    UnknownError,
    NetworkError
}
