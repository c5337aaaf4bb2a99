package app.chat.model

typealias OpenSingleChatResult = OpenSingleChatResult2
