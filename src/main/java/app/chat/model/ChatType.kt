package app.chat.model

typealias ChatType = ChatType2
