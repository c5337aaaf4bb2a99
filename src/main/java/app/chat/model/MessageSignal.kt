/*
 * Carries one message notification. Only chatId, messageId and haveMore are required and fixed.
 * The rest are vars with placeholder defaults, such as -1, empty strings, Unknown or InvalidId
 * enums, and nulls, so they can be set after construction. As a data class, its equality covers
 * those vars too.
 */
package app.chat.model

data class MessageSignal(
    val chatId           : Long,
    val messageId        : Long,
    val haveMore         : Boolean,
    var mimeType         : MessageContentType = MessageContentType.Unknown,
    var chatName         : String = "",
    var text             : String = "",
    var contactId        : Long = -1,
    var sender           : String = "",
    var isChatMuted      : Boolean = false,
    var messageInfo      : MessageInfo2? = null,
    var who              : String = "",
    var whom             : String = "",
    var chatType         : ChatType2 = ChatType2.InvalidId,
    var messageType      : MessageDirection = MessageDirection.UnknownMessage,
    var callMessage      : CallRecordEntity2? = null
)
