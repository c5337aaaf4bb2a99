package app.messages.webpage

typealias ImageMessage = FileThumbMessage
