package app.chat.signals

typealias ChatId = Long
