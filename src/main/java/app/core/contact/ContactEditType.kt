/*
 * Kinds of contact edit: text fields, the photo, one of five flags, or an unknown error.
 */
package app.core.contact

enum class ContactEditType {
    Strings,
    Photo,
    FlagRegistered,
    FlagAuthorized,
    FlagFavorites,
    FlagInvited,
    FlagBlocked,
    UnknownError
}
