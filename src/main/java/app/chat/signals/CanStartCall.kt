package app.chat.signals

data class CanStartCall(val contactName: String) : SignalBase()
