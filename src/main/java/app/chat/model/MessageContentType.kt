/*
 * Lists the kinds of content a message can carry, including removed.
 */
package app.chat.model

enum class MessageContentType {
    Text, Voice, Attachment, ServiceMessage, Image, Sticker, Backup, Contact, TextWithPreview, MiniBubble, Unknown, Removed
}
