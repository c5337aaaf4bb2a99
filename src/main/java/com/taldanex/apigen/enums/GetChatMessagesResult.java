package com.taldanex.apigen.enums;

/** Return code for RequestChatMessages() request */
public enum GetChatMessagesResult {
    /**
     * Ok is ordinal 0; UnknownError, the last of six values, is ordinal 5.
     */
    Ok,
    InvalidId,
    NetworkError,
    /** Chat was not found in server database. This means, that chat was deleted on server. */
    ChatNotFoundOnServer,
    /** Canceled request */
    CancelRequest,
    /** This case is for unexpected internal error */
    UnknownError
};
