package app.chat.result

typealias LeaveChatResult2 = LeaveChatResult
