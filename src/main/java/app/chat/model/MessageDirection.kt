/*
 * Sorts messages by direction, with separate cases for own messages from another device, service
 * messages and unknown ones.
 */
package app.chat.model

enum class MessageDirection {
    Incoming,
    Outgoing,
    MyOutgoingMessageFromAnotherDevice,
    ServiceMessage,
    UnknownMessage
}
