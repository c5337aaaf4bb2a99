/*
 * Lists outcomes of checking a username: free, bad format, taken, or errors.
 */
package app.chat.model

enum class UsernameStatus {
    Free,
    InvalidFormat,
    Taken,
    TooOftenError,
    UnknownError,
    NetworkError
}
