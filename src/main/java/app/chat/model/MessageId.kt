package app.chat.model

typealias MessageId = Long
