/*
 * Separates plain message drafts from reply drafts and edited-message drafts.
 */
package app.chat.model

enum class DraftType {
    MESSAGE_DRAFT,
    REPLY_DRAFT,
    EDITED_MESSAGE_DRAFT
}
