package app.messages.webpage

typealias MessageType = app.chat.model.MessageDirection
