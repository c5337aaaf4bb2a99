package app.chat.signals

data class ContactBlocked(val contactName: String) : SignalBase()
