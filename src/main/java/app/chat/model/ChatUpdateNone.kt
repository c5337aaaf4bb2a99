package app.chat.model

object ChatUpdateNone : ChatEventBase()
