package app.core.contact

enum class ContactPublish {
    Ok,
    UnknownError,
    NetworkError,
    Pending,
}
