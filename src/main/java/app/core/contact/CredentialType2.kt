/*
 * Four credential kinds: login, phone, email, or Unknown.
 */
package app.core.contact

enum class CredentialType2 { Login, Phone, Email, Unknown }
