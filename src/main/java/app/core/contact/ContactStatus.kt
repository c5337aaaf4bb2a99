/*
 * Four contact status values: ok, pending, an unknown error, or a network error.
 */
package app.core.contact

enum class ContactStatus {
    Ok,
    Pending,
    UnknownError,
    NetworkError
}
