package app.chat.model

data class ChatByUrl(val result: ChatUrlResult, val count: Int, val contactIds: List<Long>)
