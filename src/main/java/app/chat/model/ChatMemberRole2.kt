package app.chat.model

enum class ChatMemberRole2 {
    Admin,
    User,
    Excluded,
    PendingUser,
    InvalidId,
    NotJoinedUser,
}
