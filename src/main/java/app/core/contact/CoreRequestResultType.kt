package app.core.contact

enum class CoreRequestResultType {
    Ok,
    InvalidId,
    Unknown,
}
