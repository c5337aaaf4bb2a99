package app.call.model

enum class CallActionType {
    INCOMING_PUSH,
    END_PUSH,
}
