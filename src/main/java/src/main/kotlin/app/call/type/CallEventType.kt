/*
 * Lists six event kinds: message, call, group call, end call, message read and unknown.
 */
package app.call.type

enum class CallEventType {
    MESSAGE,
    CALL,
    GROUP_CALL,
    ENDCALL,
    MESSAGE_READ,
    UNKNOWN;
}
