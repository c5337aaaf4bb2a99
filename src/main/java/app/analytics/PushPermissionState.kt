package app.analytics

enum class PushPermissionState(val value: String) {
    GRANTED("granted"),
    NOT_GRANTED("not_granted"),
}
