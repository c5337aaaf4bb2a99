package app.core.model

typealias MessageType = app.chat.model.MessageContentType
