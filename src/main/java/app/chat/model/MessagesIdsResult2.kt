package app.chat.model

typealias MessagesIdsResult2 = MessagesIdsResult
