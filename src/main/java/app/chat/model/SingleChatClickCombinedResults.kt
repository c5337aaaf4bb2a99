/*
 * Groups blocked status, name and contact id for a click on a single chat.
 */
package app.chat.model

data class SingleChatClickCombinedResults(
    val isBlocked: Boolean,
    val name: String,
    val contactId: Long
)
