package app.signal.call

enum class CallDirectionType {
    Incoming,
}
