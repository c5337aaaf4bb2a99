package app.chat.model

class JoinChatException(val type: JoinChatResult, message: String) : Exception(message)
