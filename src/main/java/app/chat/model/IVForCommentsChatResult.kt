package app.chat.model

enum class IVForCommentsChatResult {
    OK,
    INVALID_ID,
    INVALID_REFERRER,
    NETWORK_ERROR,
}
