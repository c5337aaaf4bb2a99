package app.chat.create

typealias SuccessResult = ContactMoveEvent
