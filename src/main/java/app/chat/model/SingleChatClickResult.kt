package app.chat.model

typealias SingleChatClickResult = SingleChatClickCombinedResults
