package com.taldanex.apigen.enums;

/**
 * Event types for analytics in IChatEngineObserver::AnalyticsEvent values
 */
public enum AnalyticsEventType {
    /** Application started */
    OpenApp,
    /** Application started if this is the very first run after install */
    LaunchFirstTime,
    /** User sent invitation message to a contact in option Send invitation in PhoneBook flow */
    InviteFriend,
    /** User sent any message except the service messages in any chat. */
    SendMessage,
    /** User received an incoming message (except the service messages) */
    ReceiveMessage,
    /** The contact list popup is shown (flow “contact book request”) */
    ContactListPopupShown,
    /** A contact list popup is pressed */
    ContactListPopupPressed,
    /** A push-notification popup is shown */
    PushPopupShown,
    /** A push-notification popup is pressed (if notifications are disabled at all, they cannot be shown */
    PushPopupPressed,
    /** Is sent once after contact import and enabled contacts in contact list (PhoneBook) */
    ContactsAfterOnboarding,
    /** If emoji keyboard is opened. */
    OpenEmojiKeyboard,
    /** Right after a new group or public channel are created
     Data: String containing “Group” or “PublicSearch” */
    CreateChat,
    /** Any successfull call started in Single chat
     Data : StartNewCallResult::Type*/
    Call,
    /** Any channel is opened in mobile app
     Data: id of the chat*/
    OpenChannel,
    /** Any of public search result items is clicked
     Data: link of the channel that was pressed*/
    ClickInfobubble,
    /** The Comments button is clicked in infobubble
     Data: link of the channel that was pressed */
    ClickInfobubbleComments,
};
