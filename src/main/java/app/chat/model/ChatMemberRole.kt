package app.chat.model

typealias ChatMemberRole = ChatMemberRole2
