/*
 * Kinds of user credential, with Unknown for any other kind.
 */
package app.account.reconfirm

enum class CredentialType2 {
    Login,
    Phone,
    Email,
    Unknown
}
