package app.analytics.events

enum class EventType {
    CLICK_INFOBUBBLE,
    INVITE_FRIEND,
    OPEN_APP,
}
