package app.chat.model

enum class CoreOperationResult {
    Ok,
    Fail,
    TooOften,
    Expired,
}
