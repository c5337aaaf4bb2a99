package app.analytics

enum class PushPermissionState {
    GRANTED,
    NOT_GRANTED,
}
