package app.chat.model

object ChatUpdateIdle : ChatEventBase()
