package app.chat.model

typealias CoreChatType = ChatType2
