package app.chat.model

object NoChatSelected : ActionResultBase()
