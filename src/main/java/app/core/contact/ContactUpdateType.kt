package app.core.contact

enum class ContactUpdateType {
    Ok,
    ContactNotFound,
    Pending,
    RegisteredCredentialNotFound,
    UnknownError,
}
