package app.core.model

typealias LeaveChatStatus = app.chat.model.LeaveChatResult2
