/*
 * Holds a credential's kind, its value and a timeout as a Long.
 */
package app.account.reconfirm

data class UserCredential(
    val type: CredentialType2,
    val value: String,
    val timeout: Long
)
