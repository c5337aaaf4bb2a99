/*
 * Six status values with no fields; their declaration order fixes each ordinal.
 */
package app.chat.message.status;

public enum MessageStatus {
    INCOMING, INCOMING_PUSH, OUTGOING, IN_PROGRESS, ENDED, NOTHING
}
