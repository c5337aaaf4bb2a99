package app.chat.model

enum class ResultStatus {
    Ok,
}
