package app.chat.results

typealias CloseChat = app.chat.result.ChatOperationResult
