/*
 * Mutable draft text with its draft type and related message identifier.
 */
package app.chat.model

data class MessageDraft(
    var text: String = "",
    var draftType: DraftType = DraftType.MESSAGE_DRAFT,
    var relatedMessageId: Long = 0,
)
