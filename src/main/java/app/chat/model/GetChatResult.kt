package app.chat.model

typealias GetChatResult = JoinChatResult
