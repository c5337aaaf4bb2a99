package app.chat.message

typealias FileSortType = ChatSortOrder
