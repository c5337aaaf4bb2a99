package app.chat.signals

/**
 * Return values of different updating chat operations
 */
enum class ChatUpdateResult {
    /**
     * Chat successfully updated
     */
    Ok,

    /**
     * Every value except Ok reports that the update did not succeed.
     */
    InvalidId,

    InsufficientPrivileges,
    /**
     * Unknown Error
     */
    UnknownError,
    /**
     * E.g. Server is unreachable
     */
    NetworkError,
    Pending,

    NotForSingleChat,

    UnacceptableGroupName,

    AvatarOversize
}
