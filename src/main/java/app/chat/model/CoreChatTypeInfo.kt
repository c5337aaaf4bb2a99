package app.chat.model

/**
 * chatTypeProperties is null when the type has no extra properties, so check it before use.
 */
data class CoreChatTypeInfo(
    /**
     * Type of chat
     */
    val chatType: ChatType2,
    /**
     * Additional properties of chat, null if there are none
     */
    val chatTypeProperties: ChatTypeProperties2?
)
