package app.chat.model

typealias LeaveChat = LeaveChatResult2
