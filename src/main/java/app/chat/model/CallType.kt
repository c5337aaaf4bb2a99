/*
 * Lists the directions and outcomes that a call record can carry.
 */
package app.chat.model

enum class CallType {
    Incoming,
    Outgoing,
    Busy,
    Canceled,
    Declined,
    Missed,
    Error
}
