package app.chat.model

/**
 * With no arguments every flag is false and the role is null. The flags are var so they can be set
 * after construction, and data-class equality compares all nine.
 */
data class CheckMessageForMenu(
    var isOnlyText: Boolean = false,// выбранные все сообщения только типом Text
    var isWebPage: Boolean = false,//выбранное сообщение типом WebPage
    var isMimiBubble: Boolean = false,// выбранные все сообщения только типом MimiBubble
    var isOnlyDownloaded: Boolean = false,// выбранные все сообщения только скачаны и не имеют типа Mimi Bubble
    var isOnlyMedia: Boolean = false,// выбранные все сообщения только типом Media
    var isOnlyAttach: Boolean = false,// выбранные все сообщения только типом Attach
    var isOnlyCall: Boolean = false,// выбранные все сообщения только типом Call
    var isEditEnable: Boolean = false,// редактирование сообщений доступно
    var chatMemberRole: ChatMemberRole2? = null,
)
