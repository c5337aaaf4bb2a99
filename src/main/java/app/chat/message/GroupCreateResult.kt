package app.chat.message

/* An enumeration class that represents different result that you will come across when creating a group. */
enum class GroupCreateResult {
    /**
     * Ok means the group was created. Every other value names a failure.
     */
    Ok, UnknownError, NetworkError, UnacceptableGroupName, AvatarOversize
}
