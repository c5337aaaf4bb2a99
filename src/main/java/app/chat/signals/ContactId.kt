package app.chat.signals

typealias ContactId = Long
