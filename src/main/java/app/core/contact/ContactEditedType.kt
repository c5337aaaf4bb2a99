package app.core.contact

enum class ContactEditedType {
    Strings,
    Photo,
    FlagRegistered,
    FlagAuthorized,
    FlagFavorites,
    FlagInvited,
    FlagBlocked,
    UnknownError,
}
