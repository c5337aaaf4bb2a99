/*
 * Categorizes service messages: calls, chat creation, messenger joins, screenshots, and
 * membership, naming, avatar and admin changes in group chats and channels.
 */
package app.chat.model

/**
 * Category of Service message
 */
enum class MessageServiceType {
    /**
     * As the first entry, Unknown has ordinal 0.
     */
    Unknown,
    CallService,
    SingleChatCreated,
    GroupChatCreated,
    GroupChatUserAdded,
    GroupChatUserExcluded,
    GroupChatUserExit,
    GroupChatNameChanged,
    GroupChatAvatarChanged,
    GroupChatAdminRightsAssigned,
    GroupChatClosed,
    GroupChatYouAreExcluded,
    GroupChatJoined,
    ConferenceCallStarted,
    GroupChatAdminRightsUnAssigned,
    UserJoinedMessenger,
    ScreenshotTaken,
    /**
     * Channel entries repeat the group chat set, but AdminRightsUnAssigned comes before Closed
     * here, so the ordinals of matching entries differ.
     */
    ChannelCreated,
    ChannelUserAdded,
    ChannelUserExcluded,
    ChannelUserExit,
    ChannelNameChanged,
    ChannelAvatarChanged,
    ChannelAdminRightsAssigned,
    ChannelAdminRightsUnAssigned,
    ChannelClosed,
    ChannelYouAreExcluded,
    ChannelJoined
}
