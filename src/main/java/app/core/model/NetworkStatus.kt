package app.core.model

enum class NetworkStatus {
    Offline,
    Online,
}
