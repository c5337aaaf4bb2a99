package app.chat.model

typealias OpenSingleChatType = OpenSingleChatError
