/*
 * Kinds of stored call action; CallManager only sets and checks INCOMING_PUSH.
 */
package app.call.model

enum class ActionType {
    INCOMING, INCOMING_PUSH, END_PUSH
}
