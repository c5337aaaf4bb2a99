package app.chat.model

typealias ChatByUrlResult = ChatUrlResult
