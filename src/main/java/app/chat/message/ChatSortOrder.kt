package app.chat.message

/* Sort orders by name, type, size or date and time. */
enum class ChatSortOrder { NAME, TYPE, SIZE_DESC, SIZE_ASC, DATE_TIME_DESC, DATE_TIME_ASC }
