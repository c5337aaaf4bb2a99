package app.chat.create

typealias SelectContactResult = UiEvent
