package com.taldanex.apigen.enums;

/** Return code for CloseChat call */
public enum CloseChatResult {
    /** No error occurred, request was successfully accepted and processed */
    Ok,
    /** The specified chat does not exist. */
    InvalidId,
    /** Not enough privileges to use this command (operation is not allowed). */
    InsufficientPrivileges,
    /** Unknown error; something was wrong and switched to default branch. */
    UnknownError,
    /** Network error occurred. Stay offline. */
    NetworkError,
    /** This operation is valid only for Group or Channel chats*/
    NotForSingleChat
};
