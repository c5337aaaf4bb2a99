/*
 * Outcome of a name check: accepted, too short, too long, or invalid characters.
 */
package app.chat.model

enum class NameValidationResult {
    Ok,
    TooShort,
    TooLong,
    InvalidCharacters
}
