package com.taldanex.apigen.enums;

/** Return code for LeaveChat call */
public enum LeaveChatResult {
    /**
     * LastAdminError, at ordinal 2, has no counterpart in CloseChatResult.
     */
    Ok,
    InvalidId,
    LastAdminError,
    UnknownError,
    NetworkError,
    /** This operation is valid only for Group or Channel chats */
    NotForSingleChat,
};
