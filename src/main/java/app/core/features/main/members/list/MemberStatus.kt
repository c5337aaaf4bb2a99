package app.core.features.main.members.list

enum class MemberStatus {
    ADMIN,
    INVITED,
    USER,
}
