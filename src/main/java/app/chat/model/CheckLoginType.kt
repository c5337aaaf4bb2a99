package app.chat.model

typealias CheckLoginType = UsernameStatus
