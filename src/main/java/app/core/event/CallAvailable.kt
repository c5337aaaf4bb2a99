package app.core.event

data class CallAvailable(val chatName: String): CoreEvent()
