package app.chat.model

sealed class CanSendMessage

object ContactBlocked : CanSendMessage()

object UserCantSendInChannel : CanSendMessage()

object ChatNotBlocked : CanSendMessage()
