/*
 * Two-valued outcome of an id check: OK or INVALID_ID.
 */
package app.chat.model

enum class IdValidationResult {
    OK,
    INVALID_ID
}
