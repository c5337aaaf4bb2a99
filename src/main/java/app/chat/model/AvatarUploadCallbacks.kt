package app.chat.model

/**
 * Callbacks for the result of a new account request
 */
class AvatarUploadCallbacks(
    val onOk: (Int) -> Unit,
    val onInvalidFormatError: () -> Unit,
    val onNetworkError: () -> Unit,
    val onUnknownError: () -> Unit,
)
