package app.chat.model

typealias MessageContentState = MessageContentState2
