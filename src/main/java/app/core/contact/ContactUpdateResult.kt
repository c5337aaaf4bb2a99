/*
 * Five outcomes of a contact update, including a missing contact and a missing registered
 * credential.
 */
package app.core.contact

enum class ContactUpdateResult {
    Ok,
    ContactNotFound,
    Pending,
    RegisteredCredentialNotFound,
    UnknownError
}
