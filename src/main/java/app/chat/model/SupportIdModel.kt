/*
 * Pairs a support id with its validation result; chatSupportId is a mutable var that defaults to
 * -1.
 */
package app.chat.model

data class SupportIdModel(
    val supportId: Long,
    var chatSupportId: Long = -1L,
    val result: IdValidationResult
)
