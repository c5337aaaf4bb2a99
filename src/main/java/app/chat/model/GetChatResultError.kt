package app.chat.model

class GetChatResultError(val type: GetChatResult, message: String) : Exception(message)
