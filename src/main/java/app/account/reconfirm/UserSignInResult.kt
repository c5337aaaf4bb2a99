package app.account.reconfirm

/**
 * Mirrors core SignInResult one-to-one; convertCoreSignInResult maps each constant explicitly.
 */
enum class UserSignInResult {
    Ok,
    WrongLogin,
    WrongPassword,
    CertNotFound,
    UnknownError,
    NetworkError
}
