/*
 * Typed credential value, and the constructor that takes only a type stores an empty string.
 */
package app.core.contact

data class Credential(
    val type: CredentialType2,
    val value: String
) {
    constructor(type: CredentialType2) : this(type, "")
}
