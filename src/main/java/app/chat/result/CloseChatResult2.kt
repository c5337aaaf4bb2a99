package app.chat.result

typealias CloseChatResult2 = CloseChatResult
