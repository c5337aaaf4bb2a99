package com.taldanex.apigen.enums;

/** Return code for RemoveChatMessages() call */
public enum RemoveChatMessagesResult {
    /**
     * TooManyMessages is last at ordinal 2; there is no UnknownError value.
     */
    Ok,
    InvalidChatId,
    TooManyMessages
};
