/*
 * Outcomes of checking a purchase receipt: success, a pending request, a missing receipt, or one
 * of several errors.
 */
package app.chat.model

enum class ReceiptValidationResult {
    Ok,
    PendingRequest,
    ReceiptNotFound,
    ReceiptValidationError,
    InternalServerError,
    UnknownError
}
