package app.core.event

data class BlockedUser(val chatName: String): CoreEvent()
