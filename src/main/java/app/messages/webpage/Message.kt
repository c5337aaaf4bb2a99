package app.messages.webpage

typealias Message = Message2
