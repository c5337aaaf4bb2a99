package app.chat.model

enum class AvatarUploadResult {
    Ok,
    AvatarOversize,
    IdNotFound,
    UnknownError,
}
