package com.taldanex.apigen.enums;

/**
 * This enum indicates which specific service message type is exactly present,
 * i.e. only regular service messages except of Backup, Contact and Voice
 */

public enum ServiceMessageType {
    /**
     * Unknown is first, so it holds ordinal 0.
     */
    Unknown,
    /** Service message produced by call service, check call start time and stop time */
    CallService,
    /**
     * SingleChatCreated is the only single-chat constant. The rest name group, channel, call,
     * payment, screenshot or messenger-join events.
     */
    SingleChatCreated,
    GroupChatCreated,
    /** Message is about adding more than one chat participant */
    GroupChatUserAdded,
    /** Message is about excluding more than one chat participant */
    GroupChatUserExcluded,
    GroupChatUserExit,
    GroupChatNameChanged,
    /** Message is about any of these changes:
    • chat is removed
    • chat is added
    • chat is excluded */
    GroupChatAvatarChanged,
    GroupChatAdminRightsAssigned,
    /** Chat closed flag changed:
      • false - open
      • true - closed */
    GroupChatClosed,
    /** Notification about admin excluding current user from chat (not just one user, ALL participants) */
    GroupChatYouAreExcluded,
    /** Current user joined public group chat */
    GroupChatJoined,
    /** This service message is produced by SSH conference callbacks */
    ConferenceCallStarted,
    /** Engine produces this service message automatically when clear history is started for the
     chat by the current user. The message MUST NOT be sent to any other chat member to
     maintain chat consistency (it is highly adviceable to drop messages with this flag set
     right in engine outgoing message callback) */
    MessagesDeleted,
    /**
     * GroupChatAdminRightsUnAssigned sits at ordinal 15, apart from GroupChatAdminRightsAssigned
     * at 9. Moving it beside its pair would shift ordinals 10 to 14.
     */
    GroupChatAdminRightsUnAssigned,
    /** Engine produces this message when contact added to the group would join to the Messenger
     for the first time through this event in any of chats. Service message contains chat
     participant’s name in text, his ContactID, and his avatar in the id string. Great care should be
     taken while deleting this message because it brings some new user data. Engine never
     sends to other chat participants any message (service or not) when it deletes this service
     message automatically in case of these two scenarios:
     • clear chat history in this private chat
     • exclude this participant from the chat */
    UserJoinedMessenger,
    /** A message in about rewarding the user for a new incoming payment. */
    PaymentTransaction,
    /** A message is about an invoice or a transaction and should lead to the Payment screen upon tapping.*/
    PaymentInvoice,
    /** A message is about a user that has just taken a screenshot of the current secret chat */
    ScreenshotTaken,
    /**
     * The channel constants run from ChannelCreated at ordinal 20 to ChannelJoined at 30. Unlike
     * the group constants, ChannelAdminRightsUnAssigned comes right after
     * ChannelAdminRightsAssigned.
     */
    ChannelCreated,
    /** In channels a message is about adding more than one chat participant */
    ChannelUserAdded,
    /** In channels a message is about excluding more than one chat participant */
    ChannelUserExcluded,
    ChannelUserExit,
    ChannelNameChanged,
    ChannelAvatarChanged,
    ChannelAdminRightsAssigned,
    ChannelAdminRightsUnAssigned,
    /** Chat closed flag changed:
     • false - open
     • true - closed */
    ChannelClosed,
    /** Notification about admin excluding current user from channel (not just one user, ALL
        participants) */
    ChannelYouAreExcluded,
    /** Current user joined public channel chat */
    ChannelJoined
};
