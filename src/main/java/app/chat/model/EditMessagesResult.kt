package app.chat.model

typealias EditMessagesResult = app.chat.result.ChatCreatedResult
