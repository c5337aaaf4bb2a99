/*
 * Lists delivery stages of a message, plus error and invalid identifier.
 */
package app.chat.model

enum class MessageDeliveryStatus2 {
    Uploaded,Delivered,Read,Uploading,Error,InvalidId
}
